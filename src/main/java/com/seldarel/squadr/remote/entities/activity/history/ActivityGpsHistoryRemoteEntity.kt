package com.seldarel.squadr.remote.entities.activity.history

import com.squareup.moshi.Json

/**
 * One GPS activity of the history. The date stays the raw ISO string from the payload.
 */
data class ActivityGpsHistoryRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "date") val date: String,
    @Json(name = "value") val value: Int,
    @Json(name = "points") val points: Int
)
