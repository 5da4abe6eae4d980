/*
 * Moshi-mapped mission from a challenge's missions list, carrying its success and failure texts,
 * time window, progress counters and optional sub-steps.
 */
package com.seldarel.squadr.remote.entities.challenge

import com.squareup.moshi.Json

/**
 * objective and progression are plain Int counters, and type, status and mainGoal are raw strings;
 * no check here ties progression to objective, and steps may be null.
 */
data class MissionSolidaryRemoteEntity(
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "successDescription") val successDescription: String,
        @Json(name = "failureDescription") val failureDescription: String,
        @Json(name = "startAt") val startAt: String,
        @Json(name = "endAt") val endAt: String,
        @Json(name = "type") val type: String,
        @Json(name = "objective") val objective: Int,
        @Json(name = "progression") val progression: Int,
        @Json(name = "status") val status: String,
        @Json(name = "mainGoal") val mainGoal: String,
        @Json(name = "steps") val steps: List<MissionSolidaryStepRemoteEntity>?
)
