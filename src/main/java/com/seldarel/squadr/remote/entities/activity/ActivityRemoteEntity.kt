/*
 * Describes one activity with its id, type, two optional image strings, an integer value and a
 * nullable list of MissionRemoteEntity.
 */
package com.seldarel.squadr.remote.entities.activity

import com.squareup.moshi.Json

data class ActivityRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "image") val image: String?,
    @Json(name = "publicImage") val publicImage: String?,
    @Json(name = "value") val value: Int,
    @Json(name = "missions") val missions: List<MissionRemoteEntity>?,
)
