/*
 * One GPS point: latitude, longitude and elevation as Doubles, with time kept as the raw JSON
 * string.
 */
package com.seldarel.squadr.remote.entities.sport

import com.squareup.moshi.Json

data class SportGpsLocationRemoteEntity(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "elevation") val elevation: Double,
    @Json(name = "time") val time: String
)
