/*
 * Converts Strava auth between remote and data entities, passing expiry, refresh token and access
 * token positionally, so the constructors' parameter order matters.
 */
package com.seldarel.squadr.remote.mappers.tracker

import co.seldarel.squadr.data.entities.tracker.StravaAuthDataEntity
import com.seldarel.squadr.remote.entities.tracker.StravaAthleteRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.StravaAuthRemoteEntity

fun StravaAuthRemoteEntity.toStravaAuthData(): StravaAuthDataEntity = StravaAuthDataEntity(
        expiresAt,
        refreshToken,
        accessToken,
        athlete.id
)
/**
 * Only the athlete id survives as ownerId, so going back builds a new athlete entity from that id
 * alone.
 */
fun StravaAuthDataEntity.toStravaAuthRemote(): StravaAuthRemoteEntity = StravaAuthRemoteEntity(
        expiresAt,
        refreshToken,
        accessToken,
        StravaAthleteRemoteEntity(ownerId)
)
