package com.seldarel.squadr.remote.entities.tracker

import com.squareup.moshi.Json

/**
 * Body of POST my/integrations/fitbit: the tokens from the Fitbit exchange.
 */
data class FitbitLoginBodyRemoteEntity(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "expiresIn") val expiresIn: Int
)
