/*
 * Holds the email address for a forgot-password request, keyed email.
 */
package com.seldarel.squadr.remote.entities.auth

import com.squareup.moshi.Json

data class ForgotPasswordRemoteEntity(
        @Json(name ="email") val email: String
)
