/*
 * Holds one mission's type, integer goal, goalProgress, remainingDuration and points, plus Boolean
 * flags isOneShot, isDuration and isSucceeded, every field non-null.
 */
package com.seldarel.squadr.remote.entities.activity

import com.squareup.moshi.Json

data class MissionRemoteEntity(
    @Json(name = "type") val type: String,
    @Json(name = "isOneShot") val isOneShot: Boolean,
    @Json(name = "goalProgress") val goalProgress: Int,
    @Json(name = "isDuration") val isDuration: Boolean,
    @Json(name = "goal") val goal: Int,
    @Json(name = "remainingDuration") val remainingDuration: Int,
    @Json(name = "points") val points: Int,
    @Json(name = "isSucceeded") val isSucceeded: Boolean
)
