/*
 * Wraps the single non-null reading found under the JSON key current.
 */
package com.seldarel.squadr.remote.entities.weather

import com.squareup.moshi.Json

data class WeatherCurrentRemoteEntity(
    @Json(name = "current") val current: WeatherCurrentItemRemoteEntity,
)
