package com.seldarel.squadr.remote.entities.activity.history

import com.squareup.moshi.Json

/**
 * One answered quiz of the history. value is text here, unlike the GPS history.
 */
data class ActivityQuizHistoryRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "date") val date: String,
    @Json(name = "value") val value: String,
    @Json(name = "points") val points: Int
)
