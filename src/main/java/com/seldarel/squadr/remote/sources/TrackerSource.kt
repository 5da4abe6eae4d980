/*
 * Adapts the remote tracker API to the data layer's TrackerDataSource by delegating every call to
 * TrackerRemoteSource and converting models with the tracker mappers where types differ. Through
 * mapCatching, a remote failure is returned unchanged, and an exception thrown while mapping also
 * becomes a failure instead of escaping. Only the injected remote is held, and no call order is
 * required.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.tracker.FitbitAuthDataEntity
import co.seldarel.squadr.data.entities.tracker.StravaAuthDataEntity
import co.seldarel.squadr.data.entities.tracker.TrackerDataEntity
import co.seldarel.squadr.data.interfaces.TrackerDataSource
import com.seldarel.squadr.remote.interfaces.TrackerRemoteSource
import com.seldarel.squadr.remote.mappers.tracker.toFitbitAuthData
import com.seldarel.squadr.remote.mappers.tracker.toFitbitAuthRemote
import com.seldarel.squadr.remote.mappers.tracker.toStravaAuthData
import com.seldarel.squadr.remote.mappers.tracker.toStravaAuthRemote
import com.seldarel.squadr.remote.mappers.tracker.toTrackerDataList

class TrackerSource(
    private val remote: TrackerRemoteSource
) : TrackerDataSource {

    override suspend fun removeTracker(trackerId: String): Result<Boolean> =
        remote.removeTracker(trackerId).mapCatching { it }

    /**
     * The code is exchanged for Fitbit auth data, and the remote response is mapped into an
     * entity. Unlike the Strava exchange, this one also needs the redirect URI.
     */
    override suspend fun authorizeFitbit(
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        code: String
    ): Result<FitbitAuthDataEntity> =
        remote.exchangeFitbitCode(clientId, clientSecret, redirectUri, code).mapCatching { auth -> auth.toFitbitAuthData() }

    /**
     * The entity is converted to its remote form before linking, and the remote Boolean is
     * returned as is.
     */
    override suspend fun saveStravaAuth(trackerId: String, auth: StravaAuthDataEntity): Result<Boolean> =
        remote.linkStravaAuth(trackerId, auth.toStravaAuthRemote()).mapCatching { it }

    override suspend fun saveFitbitAuth(trackerId: String, auth: FitbitAuthDataEntity): Result<Boolean> =
        remote.linkFitbitAuth(trackerId, auth.toFitbitAuthRemote()).mapCatching { it }

    override suspend fun authorizeStrava(clientId: String, clientSecret: String, code: String): Result<StravaAuthDataEntity> =
        remote.exchangeStravaCode(clientId, clientSecret, code).mapCatching { auth -> auth.toStravaAuthData() }

    /**
     * The whole list is mapped at once, so an exception thrown while mapping gives a failed
     * result, not a partial list.
     */
    override suspend fun listTrackers(): Result<List<TrackerDataEntity>> =
        remote.getTrackers().mapCatching { trackers -> trackers.toTrackerDataList() }

    /**
     * Both token strings go to the remote unconverted.
     */
    override suspend fun saveOAuthTokens(
        trackerId: String,
        accessToken: String,
        accessTokenSecret: String
    ): Result<Boolean> = remote.linkTrackerToken(trackerId, accessToken, accessTokenSecret).mapCatching { it }
}
