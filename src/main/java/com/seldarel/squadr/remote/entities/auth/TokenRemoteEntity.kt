/*
 * Holds a token string and its integer expiresIn value under matching JSON keys.
 */
package com.seldarel.squadr.remote.entities.auth

import com.squareup.moshi.Json

data class TokenRemoteEntity(
        @Json(name = "token") val token: String,
        @Json(name = "expiresIn") val expiresIn: Int
)
