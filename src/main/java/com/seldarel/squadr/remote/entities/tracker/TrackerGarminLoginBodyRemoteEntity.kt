package com.seldarel.squadr.remote.entities.tracker

import com.squareup.moshi.Json

/**
 * Body of POST my/integrations/garmin: the OAuth 1.0a access token and its secret.
 */
data class TrackerGarminLoginBodyRemoteEntity(
    @Json(name = "token") val token: String,
    @Json(name = "verifier") val verifier: String
)
