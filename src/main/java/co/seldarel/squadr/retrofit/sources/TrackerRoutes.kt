/*
 * Links and unlinks fitness trackers by calling services obtained from the service provider, and
 * wraps each request in the base service's call helpers so that each method returns a Result.
 * Strava and Fitbit linking takes two steps. An exchange call trades an authorization code for
 * tokens at the provider, then a link call posts those tokens to the tracker service under the
 * tracker id. Garmin linking sends a token and verifier straight to the tracker service.
 */
package co.seldarel.squadr.retrofit.sources

import android.util.Base64
import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.tracker.FitbitAuthRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.FitbitLoginBodyRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.StravaAuthRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerGarminLoginBodyRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerLoginBodyRemoteEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerRemoteEntity
import com.seldarel.squadr.remote.interfaces.TrackerRemoteSource

class TrackerRoutes(
    private val serviceProvider: ServiceProvider
) : BaseService(), TrackerRemoteSource {
    override suspend fun getTrackers(): Result<List<TrackerRemoteEntity>> {
        return apiCall {
            serviceProvider.getTrackerService().getTrackers()
        }
    }

    /**
     * Only the athlete id and the three token fields are forwarded. The response body is ignored,
     * and mapCatching turns success into true while a failure passes through unchanged in the
     * Result.
     */
    override suspend fun linkStravaAuth(id: String, entity: StravaAuthRemoteEntity): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            serviceProvider.getTrackerService().loginTracker(
                id, TrackerLoginBodyRemoteEntity(entity.athlete.id, entity.accessToken, entity.refreshToken, entity.expiresAt)
            )
        }.mapCatching { true }
    }

    override suspend fun exchangeStravaCode(
        clientId: String,
        clientSecret: String,
        code: String
    ): Result<StravaAuthRemoteEntity> {
        // Strava's exchange sends the client id and secret as plain parameters with the
        // authorization_code grant, unlike the Fitbit exchange below, which puts them in a Basic
        // header.
        return apiCall {
            serviceProvider.getStravaService().exchangeToken(
                clientID = clientId,
                clientSecret = clientSecret,
                grantType = "authorization_code",
                code = code
            )
        }
    }

    override suspend fun exchangeFitbitCode(
        clientId: String,
        clientSecret: String,
        redirectUri: String,
        code: String
    ): Result<FitbitAuthRemoteEntity> {
        return apiCall {
            // For example, "abc:xyz" encodes to "YWJjOnh5eg==", so after the trim the header is
            // "Basic YWJjOnh5eg==".
            val credentials = "$clientId:$clientSecret"
            // Base64.DEFAULT appends a line break, so the header is trimmed
            val basicAuth = ("Basic " + Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.DEFAULT)).trim()
            serviceProvider.getFitbitService().exchangeToken(
                authorization = basicAuth,
                contentType = "application/x-www-form-urlencoded",
                clientId = clientId,
                grantType = "authorization_code",
                redirectUrl = redirectUri,
                code = code
            )
        }
    }

    override suspend fun linkFitbitAuth(id: String, entity: FitbitAuthRemoteEntity): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            // Fitbit sends expiresIn, where the Strava body above sends expiresAt.
            serviceProvider.getTrackerService().loginFitbit(
                id, FitbitLoginBodyRemoteEntity(entity.accessToken, entity.refreshToken, entity.expiresIn)
            )
        }.mapCatching { true }
    }

    override suspend fun linkTrackerToken(id: String, token: String, verifier: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            // The token and verifier pair is sent as given, with no exchange step first.
            serviceProvider.getTrackerService().loginGarmin(
                id, TrackerGarminLoginBodyRemoteEntity(token, verifier)
            )
        }.mapCatching { true }
    }

    override suspend fun removeTracker(id: String): Result<Boolean> {
        return apiCallIgnoreResponseBody {
            // A successful deletion becomes true, and any error stays in the failed Result.
            serviceProvider.getTrackerService().deleteTracker(id)
        }.mapCatching { true }
    }
}
