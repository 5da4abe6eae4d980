package com.seldarel.squadr.remote.mappers.weather

import co.seldarel.squadr.data.entities.weather.WeatherCurrentDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherCurrentItemDataEntity
import co.seldarel.squadr.data.entities.weather.WeatherForecastDataEntity

import com.seldarel.squadr.remote.entities.weather.WeatherCurrentItemRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherCurrentRemoteEntity
import com.seldarel.squadr.remote.entities.weather.WeatherForecastRemoteEntity

fun List<WeatherCurrentItemRemoteEntity>.toWeatherCurrentItemDataEntities() : List<WeatherCurrentItemDataEntity> =
    this.map { it.toWeatherCurrentItemDataEntity() }

fun WeatherCurrentRemoteEntity.toWeatherCurrentDataEntity() : WeatherCurrentDataEntity {
    return WeatherCurrentDataEntity(
        current = this.current.toWeatherCurrentItemDataEntity()
    )
}

/**
 * A null weather list becomes an empty weather list.
 */
fun WeatherCurrentItemRemoteEntity.toWeatherCurrentItemDataEntity() : WeatherCurrentItemDataEntity {
    return WeatherCurrentItemDataEntity(
        temperature = this.temperature,
        dt = this.dt,
        weather = this.weather?.toWeatherItemDataEntities() ?: emptyList()
    )
}

/**
 * Hourly forecast entries reuse the current-item mapper, so every forecast item has the same shape
 * as the current reading. A null hourly list gives an empty hourly list.
 */
fun WeatherForecastRemoteEntity.toWeatherForecastDataEntity() : WeatherForecastDataEntity {
    return WeatherForecastDataEntity(
        hourly = this.hourly?.toWeatherCurrentItemDataEntities() ?: emptyList()
    )
}
