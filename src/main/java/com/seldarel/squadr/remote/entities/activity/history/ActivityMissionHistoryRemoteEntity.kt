package com.seldarel.squadr.remote.entities.activity.history

import com.squareup.moshi.Json

/**
 * One mission of the history. The date stays the raw ISO string from the payload.
 */
data class ActivityMissionHistoryRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "date") val date: String,
    @Json(name = "points") val points: Int,
    @Json(name = "isOneShot") val isOneShot: Boolean,
    @Json(name = "goalProgress") val goalProgress: Int,
    @Json(name = "isDuration") val isDuration: Boolean,
    @Json(name = "goal") val goal: Int,
    @Json(name = "isSucceeded") val isSucceeded: Boolean
)
