/*
 * Converts current weather and hourly forecasts between data-layer entities and cache rows, in
 * both directions. Both kinds share the same item type, so forecast mapping is list mapping over
 * the same item functions. Each item hands its weather list on to WeatherItemDataMapper.
 */
package co.seldarel.squadr.database.mappers.weather

import co.seldarel.squadr.data.entities.weather.WeatherCurrentDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherCurrentItemDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherForecastDataEntity
import co.seldarel.squadr.database.entities.weather.WeatherCurrentDatabaseEntity
import co.seldarel.squadr.database.entities.weather.WeatherCurrentItemDatabaseEntity
import co.seldarel.squadr.database.entities.weather.WeatherForecastDatabaseEntity

/**
 * Only hourly is carried over; the stored coordinates and language stay in the database.
 */
internal fun WeatherForecastDatabaseEntity.toWeatherForecastData(): WeatherForecastDataEntity = WeatherForecastDataEntity(
    hourly = hourly.toWeatherCurrentItemDataList()
)

internal fun WeatherCurrentDatabaseEntity.toWeatherCurrentData(): WeatherCurrentDataEntity = WeatherCurrentDataEntity(
    current = current.toWeatherCurrentItemData()
)

/**
 * A null stored weather list reads back as an empty list, so data-layer callers never receive null
 * for it.
 */
internal fun WeatherCurrentItemDatabaseEntity.toWeatherCurrentItemData(): WeatherCurrentItemDataEntity = WeatherCurrentItemDataEntity(
    temperature = temperature,
    dt = dt,
    weather = weather?.toWeatherItemDataList() ?: emptyList()
)

internal fun List<WeatherCurrentItemDatabaseEntity>.toWeatherCurrentItemDataList() = map {
    it.toWeatherCurrentItemData()
}

/**
 * Coordinates and language come from the caller, not from the data entity. The cache finders match
 * them exactly, so reading back needs the same values.
 */
internal fun WeatherForecastDataEntity.toWeatherForecastDatabase(
    latitude: Double,
    longitude: Double,
    language: String
): WeatherForecastDatabaseEntity = WeatherForecastDatabaseEntity(
    latitude = latitude,
    longitude = longitude,
    language = language,
    hourly = hourly.toWeatherCurrentItemDatabaseList()
)

internal fun WeatherCurrentDataEntity.toWeatherCurrentDatabase(
    latitude: Double,
    longitude: Double,
    language: String
): WeatherCurrentDatabaseEntity = WeatherCurrentDatabaseEntity(
    latitude = latitude,
    longitude = longitude,
    language = language,
    current = current.toWeatherCurrentItemDatabase()
)

internal fun List<WeatherCurrentItemDataEntity>.toWeatherCurrentItemDatabaseList() = map {
    it.toWeatherCurrentItemDatabase()
}

/**
 * weather is written as a list with no null check; the reverse mapping handles a null list.
 */
internal fun WeatherCurrentItemDataEntity.toWeatherCurrentItemDatabase(): WeatherCurrentItemDatabaseEntity = WeatherCurrentItemDatabaseEntity(
    temperature = temperature,
    dt = dt,
    weather = weather.toWeatherItemDatabaseList()
)
