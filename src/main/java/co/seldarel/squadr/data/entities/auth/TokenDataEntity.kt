/*
 * Moshi fills token and expiresIn from JSON keys "token" and "expireIn", so the key and property
 * names differ.
 */
package co.seldarel.squadr.data.entities.auth

import com.squareup.moshi.Json

data class TokenDataEntity(
    @Json(name = "token") val token: String,
    @Json(name = "expireIn") val expiresIn: Int
)
