package com.seldarel.squadr.remote.entities.tracker

import com.squareup.moshi.Json

/**
 * Body of POST my/integrations/strava: the Strava athlete id and the tokens from the exchange.
 */
data class TrackerLoginBodyRemoteEntity(
    @Json(name = "ownerId") val ownerId: String,
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "expiresAt") val expiresAt: Int
)
