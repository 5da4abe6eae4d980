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
 * Inverse of toAirQualityComponentData. A field paired differently here would read back into the
 * wrong slot.
 */
internal fun AirQualityComponentDataEntity.toAirQualityComponentDatabase() = AirQualityComponentDatabaseEntity(
    api = api,
    date = timestamp,
    co = carbonMonoxide,
    no = nitricOxide,
    no2 = nitrogenDioxide,
    o3 = ozone,
    so2 = sulfurDioxide,
    pm2_5 = fineParticulates,
    pm10 = coarseParticulates,
    nh3 = ammonia,
)

/**
 * Keeps item order. An empty list stays empty.
 */
internal fun List<AirQualityItemDataEntity>.toAirQualityItemDatabaseList() = map {
    it.toAirQualityItemDatabase()
}

internal fun AirQualityItemDataEntity.toAirQualityItemDatabase() = AirQualityItemDatabaseEntity(
    components = components.toAirQualityComponentDatabase(),
    main = main.toAirQualityAqiDatabase(),
    dt = timestamp
)

/**
 * The caller supplies the coordinates and forecast flag; they are not in the data. Later
 * findAirQuality calls must pass identical values, because the lookup compares them exactly.
 */
internal fun AirQualityDataEntity.toAirQualityDatabase(
    latitude: Double,
    longitude: Double,
    forecast: Boolean
): AirQualityDatabaseEntity = AirQualityDatabaseEntity(
    latitude = latitude,
    longitude = longitude,
    forecastRequest = forecast,
    list = list.toAirQualityItemDatabaseList()
)
