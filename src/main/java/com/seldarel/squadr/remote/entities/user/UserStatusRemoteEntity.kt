/*
 * A Moshi model holding a single non-null status string read from JSON.
 */
package com.seldarel.squadr.remote.entities.user

import com.squareup.moshi.Json

data class UserStatusRemoteEntity(
    @Json(name = "status") val status: String,
)
