/*
 * Declares suspend calls that list trackers, link one by a token pair or by a Strava or Fitbit
 * auth entity, and remove one. It also declares calls that exchange a code for those auth
 * entities.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.tracker.FitbitAuthRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.StravaAuthRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerRemoteEntity

interface TrackerRemoteSource {

    suspend fun getTrackers(): Result<List<TrackerRemoteEntity>>

    suspend fun linkTrackerToken(trackerId: String, accessToken: String, accessTokenSecret: String): Result<Boolean>

    suspend fun linkStravaAuth(trackerId: String, auth: StravaAuthRemoteEntity): Result<Boolean>

    suspend fun linkFitbitAuth(trackerId: String, auth: FitbitAuthRemoteEntity): Result<Boolean>

    suspend fun removeTracker(trackerId: String): Result<Boolean>

    /**
     * Returns the FitbitAuthRemoteEntity that linkFitbitAuth takes. Unlike exchangeStravaCode,
     * this call also needs a redirect URI.
     */
    suspend fun exchangeFitbitCode(
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        code: String
    ): Result<FitbitAuthRemoteEntity>

    suspend fun exchangeStravaCode(clientId: String, clientSecret: String, code: String): Result<StravaAuthRemoteEntity>
}
