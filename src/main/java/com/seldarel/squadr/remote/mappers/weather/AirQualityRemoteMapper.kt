/*
 * Converts an air-quality response from the remote layer into data-layer entities. The top-level
 * mapper hands its item list to the list mapper, which maps each item in turn. Each item mapper
 * then converts its components and main AQI block and copies dt. Each step is a plain one-to-one
 * copy with no filtering or reordering, so the data list keeps the remote list's order and length.
 */
package com.seldarel.squadr.remote.mappers.weather

import co.seldarel.squadr.data.entities.weather.AirQualityAQIDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityComponentDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityItemDataEntity

import com.seldarel.squadr.remote.entities.weather.AirQualityAQIRemoteEntity
import com.seldarel.squadr.remote.entities.weather.AirQualityComponentRemoteEntity
import com.seldarel.squadr.remote.entities.weather.AirQualityItemRemoteEntity
import com.seldarel.squadr.remote.entities.weather.AirQualityRemoteEntity

/**
 * Keeps order and size; an empty input list gives an empty output list.
 */
fun List<AirQualityItemRemoteEntity>.toAirQualityItemDataEntities() : List<AirQualityItemDataEntity> =
    this.map { it.toAirQualityItemDataEntity() }

/**
 * A null remote list becomes an empty list, so callers handle "no readings" the same way
 * whether the list was missing or empty.
 */
fun AirQualityRemoteEntity.toAirQualityDataEntity() : AirQualityDataEntity {
    return AirQualityDataEntity(
        list = this.list?.toAirQualityItemDataEntities() ?: emptyList()
    )
}

/**
 * components and main are converted with no null check, because the extension mappers they call
 * take non-null receivers.
 */
fun AirQualityItemRemoteEntity.toAirQualityItemDataEntity() : AirQualityItemDataEntity {
    return AirQualityItemDataEntity(
        components = this.components.toAirQualityComponentDataEntity(),
        main = this.main.toAirQualityAQIDataEntity(),
        dt = this.dt
    )
}

/**
 * Copies only the aqi value, with no scaling or bounds check.
 */
fun AirQualityAQIRemoteEntity.toAirQualityAQIDataEntity() : AirQualityAQIDataEntity {
    return AirQualityAQIDataEntity(
        aqi = this.aqi
    )
}

/**
 * Copies each pollutant value unchanged, with no unit conversion or range check.
 */
fun AirQualityComponentRemoteEntity.toAirQualityComponentDataEntity() : AirQualityComponentDataEntity {
    return AirQualityComponentDataEntity(
        api = this.api,
        dt = this.dt,
        co = this.co,
        no = this.no,
        no2 = this.no2,
        o3 = this.o3,
        so2 = this.so2,
        pm2_5 = this.pm2_5,
        pm10 = this.pm10,
        nh3 = this.nh3
    )
}
