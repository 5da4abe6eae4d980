/*
 * Top-level air-quality response whose list of entries may be null or absent.
 */
package com.seldarel.squadr.remote.entities.weather

import com.squareup.moshi.Json

data class AirQualityRemoteEntity(
    @Json(name = "list") val list: List<AirQualityItemRemoteEntity>?,
)
