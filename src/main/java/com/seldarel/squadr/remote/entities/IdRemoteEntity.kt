/*
 * Wraps one string identifier carried under the JSON key "id".
 */
package com.seldarel.squadr.remote.entities

import com.squareup.moshi.Json

data class IdRemoteEntity(
    @Json(name = "id") val id: String
)
