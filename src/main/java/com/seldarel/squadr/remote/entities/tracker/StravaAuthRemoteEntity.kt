package com.seldarel.squadr.remote.entities.tracker

import com.squareup.moshi.Json

/**
 * Strava's answer to the authorization-code exchange (POST oauth/token); its keys are snake_case.
 */
data class StravaAuthRemoteEntity(
    @Json(name = "expires_at") val expiresAt: Int,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "athlete") val athlete: StravaAthleteRemoteEntity
)
