/*
 * Carries an activity's GPS details: a type string, integer points, distance and duration, double
 * elevation and speed, and a nullable trace list and polyline.
 */
package com.seldarel.squadr.remote.entities.activity

import com.seldarel.squadr.remote.entities.sport.SportGpsLocationRemoteEntity
import com.squareup.moshi.Json

data class ActivityGpsDetailsRemoteEntity(
    @Json(name = "type") val type: String,
    @Json(name = "points") val points: Int,
    @Json(name = "distance") val distance: Int,
    @Json(name = "duration") val duration: Int,
    @Json(name = "elevation") val elevation: Double,
    @Json(name = "speed") val speed: Double,
    @Json(name = "gpsTrace") val gpsTrace: List<SportGpsLocationRemoteEntity>?,
    @Json(name = "polyline") val polyline: String?
)
