/*
 * One step count paired with its time as a raw string.
 */
package com.seldarel.squadr.remote.entities.sport

import com.squareup.moshi.Json

data class StepsRemoteEntity(
    @Json(name = "steps") val steps: Int,
    @Json(name = "time") val time: String
)
