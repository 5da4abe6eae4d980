/*
 * Holds a GPS activity summary for Moshi, nesting the elevation summary, pause intervals and
 * signal-lost step intervals defined in this package.
 */
package com.seldarel.squadr.remote.entities.sport

import com.squareup.moshi.Json

data class SportGpsRemoteEntity(
    @Json(name = "startAt") val startAt: String,
    @Json(name = "endAt") val endAt: String,
    @Json(name = "duration") val duration: Long,
    @Json(name = "distance") val distance: Int,
    @Json(name = "elevation") val elevation: Int,
    @Json(name = "elevations") val elevations: SportGpsElevationRemoteEntity,
    @Json(name = "totalStep") val totalStep: Int,
    @Json(name = "polyline") val polyline: String,
    @Json(name = "startLatLng") val startLatlng: List<Double>,
    @Json(name = "endLatLng") val endLatlng: List<Double>,
    @Json(name = "pauses") val pauses: List<SportGpsPauseRemoteEntity>,
    @Json(name = "stepsWhenGPSLost") val stepsWhenGPSLost: List<SportGpsSignalLostRemoteEntity>
)
