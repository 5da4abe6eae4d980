/*
 * Moshi maps each JSON key onto the Kotlin field of the same name, so pm2_5 keeps its underscore.
 * Every field is nullable, so any of them may be missing: eight Doubles, an Int api and a Long dt.
 */
package com.seldarel.squadr.remote.entities.weather

import com.squareup.moshi.Json

data class AirQualityComponentRemoteEntity(
    @Json(name = "api") val api: Int?,
    @Json(name = "dt") val dt: Long?,
    @Json(name = "co") val co: Double?,
    @Json(name = "no") val no: Double?,
    @Json(name = "no2") val no2: Double?,
    @Json(name = "o3") val o3: Double?,
    @Json(name = "so2") val so2: Double?,
    @Json(name = "pm2_5") val pm2_5: Double?,
    @Json(name = "pm10") val pm10: Double?,
    @Json(name = "nh3") val nh3: Double?
)
