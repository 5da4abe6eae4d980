/*
 * A pause interval whose start and end stay raw JSON strings.
 */
package com.seldarel.squadr.remote.entities.sport

import com.squareup.moshi.Json

data class SportGpsPauseRemoteEntity(
    @Json(name = "startAt") val startAt: String,
    @Json(name = "endAt") val endAt: String
)
