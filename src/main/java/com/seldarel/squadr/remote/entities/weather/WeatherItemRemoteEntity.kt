/*
 * Weather entry with required description and icon strings, while temp (mapped to temperature) and
 * dt are optional.
 */
package com.seldarel.squadr.remote.entities.weather

import com.squareup.moshi.Json

data class WeatherItemRemoteEntity(
    @Json(name = "temp") val temperature: Double?,
    @Json(name = "dt") val dt: Long?,
    @Json(name = "description") val description: String,
    @Json(name = "icon") val icon: String
)
