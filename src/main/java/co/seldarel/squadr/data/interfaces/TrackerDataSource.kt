/*
 * Declares tracker listing and removal, plus authorization and token saving for Strava, Fitbit and
 * a pair of OAuth tokens. authorizeStrava and authorizeFitbit return the auth entities that
 * saveStravaAuth and saveFitbitAuth accept alongside a trackerId.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.tracker.FitbitAuthDataEntity
import co.seldarel.squadr.data.entities.tracker.StravaAuthDataEntity
import co.seldarel.squadr.data.entities.tracker.TrackerDataEntity

interface TrackerDataSource {
    suspend fun listTrackers(): Result<List<TrackerDataEntity>>
    suspend fun authorizeStrava(
        clientId: String,
        clientSecret: String,
        code: String
    ): Result<StravaAuthDataEntity>

    suspend fun saveStravaAuth(
        trackerId: String,
        auth: StravaAuthDataEntity
    ): Result<Boolean>

    suspend fun saveFitbitAuth(
        trackerId: String,
        auth: FitbitAuthDataEntity
    ): Result<Boolean>

    /**
     * Takes raw token strings rather than an auth entity.
     */
    suspend fun saveOAuthTokens(
        trackerId: String,
        accessToken: String,
        accessTokenSecret: String
    ): Result<Boolean>

    /**
     * Fitbit authorization also takes a redirectUri, which authorizeStrava does not.
     */
    suspend fun authorizeFitbit(
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        code: String
    ): Result<FitbitAuthDataEntity>

    /**
     * Removal needs only the trackerId.
     */
    suspend fun removeTracker(trackerId: String): Result<Boolean>
}
