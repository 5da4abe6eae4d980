/*
 * Converts weather condition entries from the remote layer into data-layer entries, copying each
 * field as it is. The current-item mapper uses the list form for its weather list.
 */
package com.seldarel.squadr.remote.mappers.weather

import co.seldarel.squadr.data.entities.weather.WeatherItemDataEntity

import com.seldarel.squadr.remote.entities.weather.WeatherItemRemoteEntity

/**
 * Gives one output per input, in the same order.
 */
fun List<WeatherItemRemoteEntity>.toWeatherItemDataEntities() : List<WeatherItemDataEntity> =
    this.map { it.toWeatherItemDataEntity() }

fun WeatherItemRemoteEntity.toWeatherItemDataEntity() : WeatherItemDataEntity {
    return WeatherItemDataEntity(
        temperature = this.temperature,
        dt = this.dt,
        description = this.description,
        icon = this.icon
    )
}
