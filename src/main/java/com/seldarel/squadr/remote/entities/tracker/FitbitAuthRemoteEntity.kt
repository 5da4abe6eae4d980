package com.seldarel.squadr.remote.entities.tracker

import com.squareup.moshi.Json

/**
 * Fitbit's answer to the authorization-code exchange (POST oauth2/token); its keys are snake_case.
 */
data class FitbitAuthRemoteEntity(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "expires_in") val expiresIn: Int
)
