/*
 * Moshi-mapped mission step, carrying its index, goal text and its own progression and objective
 * counters.
 */
package com.seldarel.squadr.remote.entities.challenge

import com.squareup.moshi.Json

data class MissionSolidaryStepRemoteEntity(
        @Json(name = "index") val index: Int,
        @Json(name = "goal") val goal: String,
        @Json(name = "progression") val progression: Int,
        @Json(name = "objective") val objective: Int
)
