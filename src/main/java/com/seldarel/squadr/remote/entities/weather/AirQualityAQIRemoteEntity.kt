/*
 * Reads the air quality index, a whole number under key aqi.
 */
package com.seldarel.squadr.remote.entities.weather

import com.squareup.moshi.Json

data class AirQualityAQIRemoteEntity(
    @Json(name = "aqi") val aqi: Int,
)
