/*
 * Wraps a server message and its list of step counts, each with a time.
 */
package com.seldarel.squadr.remote.entities.sport

import com.squareup.moshi.Json

data class DailyStepsRemoteEntity(
    @Json(name = "message") val message: String,
    @Json(name = "results") val results: List<StepsRemoteEntity>
)
