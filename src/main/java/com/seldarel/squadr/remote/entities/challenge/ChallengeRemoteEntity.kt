/*
 * Moshi-mapped shape of one challenge from the remote API, with missions nested as
 * MissionSolidaryRemoteEntity and each mission's steps nested below that.
 */
package com.seldarel.squadr.remote.entities.challenge

import com.squareup.moshi.Json

/**
 * Start and end dates stay raw strings here; the three images and the missions list may be null.
 */
data class ChallengeRemoteEntity(
        @Json(name = "image") val image: String?,
        @Json(name = "publicImage") val publicImage: String?,
        @Json(name = "spaceImage") val spaceImage: String?,
        @Json(name = "startAt") val startAt: String,
        @Json(name = "endAt") val endAt: String,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "missions") val missions: List<MissionSolidaryRemoteEntity>?
)
