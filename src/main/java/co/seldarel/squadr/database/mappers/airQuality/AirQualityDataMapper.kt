/*
 * Turns cached air quality rows back into data-layer entities, level by level: the top entity,
 * each list item, its AQI value and its pollutant components. Each function maps one level and
 * calls the next one down, mirroring the functions in AirQualityDatabaseMapper.
 */
package co.seldarel.squadr.database.mappers.airQuality

import co.seldarel.squadr.data.entities.weather.AirQualityAQIDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityComponentDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityDataEntity
import co.seldarel.squadr.data.entities.weather.AirQualityItemDataEntity
import co.seldarel.squadr.database.entities.weather.AirQualityAQIDatabaseEntity
import co.seldarel.squadr.database.entities.weather.AirQualityComponentDatabaseEntity
import co.seldarel.squadr.database.entities.weather.AirQualityDatabaseEntity
import co.seldarel.squadr.database.entities.weather.AirQualityItemDatabaseEntity

/**
 * Copies the single aqi value unchanged.
 */
internal fun AirQualityAQIDatabaseEntity.toAirQualityAqiData() = AirQualityAQIDataEntity(
    aqi = aqi
)

/**
 * Keep this in step with toAirQualityItemDatabase so a cache round trip returns the same values.
 */
internal fun AirQualityItemDatabaseEntity.toAirQualityItemData() = AirQualityItemDataEntity(
    components = components.toAirQualityComponentData(),
    main = main.toAirQualityAqiData(),
    dt = dt
)

/**
 * Field names differ at this level: the stored date column becomes dt, while every pollutant value
 * is copied as is.
 */
internal fun AirQualityComponentDatabaseEntity.toAirQualityComponentData() = AirQualityComponentDataEntity(
    api = api,
    dt = date,
    co = co,
    no = no,
    no2 = no2,
    o3 = o3,
    so2 = so2,
    pm2_5 = pm2_5,
    pm10 = pm10,
    nh3 = nh3
)

/**
 * Latitude, longitude and forecast are dropped. Only the item list reaches the data layer.
 */
internal fun AirQualityDatabaseEntity.toAirQualityData(): AirQualityDataEntity = AirQualityDataEntity(
    list = list.toAirQualityItemDataList()
)

/**
 * Keeps list order and size; an empty list maps to an empty list.
 */
internal fun List<AirQualityItemDatabaseEntity>.toAirQualityItemDataList() = map {
    it.toAirQualityItemData()
}
