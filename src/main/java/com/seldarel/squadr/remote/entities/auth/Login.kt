/*
 * Pairs an email and password under the JSON keys email and password.
 */
package com.seldarel.squadr.remote.entities.auth

import com.squareup.moshi.Json

data class Login (
        @Json(name ="email")    val email: String,
        @Json(name ="password") val password: String
)
