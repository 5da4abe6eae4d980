/*
 * Steps counted between startAt and endAt while GPS was lost, with both times kept as strings.
 */
package com.seldarel.squadr.remote.entities.sport

import com.squareup.moshi.Json

data class SportGpsSignalLostRemoteEntity(
    @Json(name = "startAt") val startAt: String,
    @Json(name = "endAt") val endAt: String,
    @Json(name = "steps") val steps: Int,
)
