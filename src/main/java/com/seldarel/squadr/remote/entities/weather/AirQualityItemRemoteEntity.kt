/*
 * One list entry that pairs component readings with a main object and a Long dt, all declared
 * non-null.
 */
package com.seldarel.squadr.remote.entities.weather

import com.squareup.moshi.Json

data class AirQualityItemRemoteEntity(
    @Json(name = "components") val components: AirQualityComponentRemoteEntity,
    @Json(name = "main") val main: AirQualityAQIRemoteEntity,
    @Json(name = "dt") val dt: Long,
)
