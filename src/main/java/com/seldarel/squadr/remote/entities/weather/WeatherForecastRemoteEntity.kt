/*
 * Holds the hourly readings by reusing the current-reading model, and the list may be null.
 */
package com.seldarel.squadr.remote.entities.weather

import com.squareup.moshi.Json

data class WeatherForecastRemoteEntity(
    @Json(name = "hourly") val hourly: List<WeatherCurrentItemRemoteEntity>?,
)
