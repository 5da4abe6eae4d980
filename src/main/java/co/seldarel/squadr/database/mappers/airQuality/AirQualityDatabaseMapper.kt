/*
 * Builds cache rows from data-layer air quality. The top entity takes the caller's coordinates and
 * forecast flag, and each item, component set and AQI value is copied level by level. The
 * functions in AirQualityDataMapper reverse this mapping.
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

internal fun AirQualityAQIDataEntity.toAirQualityAqiDatabase() = AirQualityAQIDatabaseEntity(
    aqi = aqi
)

/**
 * dt is stored under date; toAirQualityComponentData maps it back.
 */
internal fun AirQualityComponentDataEntity.toAirQualityComponentDatabase() = AirQualityComponentDatabaseEntity(
    api = api,
    date = dt,
    co = co,
    no = no,
    no2 = no2,
    o3 = o3,
    so2 = so2,
    pm2_5 = pm2_5,
    pm10 = pm10,
    nh3 = nh3,
)

/**
 * Preserves order; an empty list maps to an empty list.
 */
internal fun List<AirQualityItemDataEntity>.toAirQualityItemDatabaseList() = map {
    it.toAirQualityItemDatabase()
}

internal fun AirQualityItemDataEntity.toAirQualityItemDatabase() = AirQualityItemDatabaseEntity(
    components = components.toAirQualityComponentDatabase(),
    main = main.toAirQualityAqiDatabase(),
    dt = dt
)

/**
 * The data entity has no position, so the caller supplies it. findAirQuality matches latitude and
 * longitude exactly, so pass the same values later used for lookup.
 */
internal fun AirQualityDataEntity.toAirQualityDatabase(
    latitude: Double,
    longitude: Double,
    forecast: Boolean
): AirQualityDatabaseEntity = AirQualityDatabaseEntity(
    latitude = latitude,
    longitude = longitude,
    forecast = forecast,
    list = list.toAirQualityItemDatabaseList()
)
