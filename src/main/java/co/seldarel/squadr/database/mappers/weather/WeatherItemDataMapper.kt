/*
 * Copies weather items field by field between cache rows and data-layer entities, either singly or
 * as lists that keep their order.
 */
package co.seldarel.squadr.database.mappers.weather

import co.seldarel.squadr.data.entities.weather.WeatherItemDataEntity
import co.seldarel.squadr.database.entities.weather.WeatherItemDatabaseEntity

internal fun List<WeatherItemDatabaseEntity>.toWeatherItemDataList() = map {
    it.toWeatherItemData()
}

internal fun WeatherItemDatabaseEntity.toWeatherItemData(): WeatherItemDataEntity = WeatherItemDataEntity(
    temperature = temperature,
    dt = dt,
    description = description,
    icon = icon
)

internal fun List<WeatherItemDataEntity>.toWeatherItemDatabaseList() = map {
    it.toWeatherItemDatabase()
}

/**
 * weatherItemId keeps its default of 0, so Room assigns a fresh key on insert.
 */
internal fun WeatherItemDataEntity.toWeatherItemDatabase(): WeatherItemDatabaseEntity = WeatherItemDatabaseEntity(
    temperature = temperature,
    dt = dt,
    description = description,
    icon = icon
)
