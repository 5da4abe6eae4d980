/*
 * Moshi-mapped JSON body that wraps a single space code string.
 */
package com.seldarel.squadr.remote.entities.environment

import com.squareup.moshi.Json

data class SpaceCodeBodyRemoteEntity(
    @Json(name = "code") val code: String,
)
