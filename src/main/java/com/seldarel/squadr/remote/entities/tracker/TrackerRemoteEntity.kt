package com.seldarel.squadr.remote.entities.tracker

import com.squareup.moshi.Json

/**
 * One entry of GET my/integrations. Only id and isActive are required.
 */
data class TrackerRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "trackerSecret") val trackerSecret: String?,
    @Json(name = "trackerClientId") val trackerClientId: String?,
    @Json(name = "trackerURI") val trackerURI: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "notes") val notes: String?
)
