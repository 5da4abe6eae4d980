package com.seldarel.squadr.remote.entities.tracker

import com.squareup.moshi.Json

/**
 * Only the athlete's id is read from Strava's token answer; a numeric id is read as a String.
 */
data class StravaAthleteRemoteEntity(
    @Json(name = "id") val id: String
)
