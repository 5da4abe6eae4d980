/*
 * One reading that maps the JSON key temp to temperature, plus a Long dt and an optional weather
 * list.
 */
package com.seldarel.squadr.remote.entities.weather

import com.squareup.moshi.Json

data class WeatherCurrentItemRemoteEntity(
    @Json(name = "temp") val temperature: Double,
    @Json(name = "dt") val dt: Long,
    @Json(name = "weather") val weather: List<WeatherItemRemoteEntity>?,
)
