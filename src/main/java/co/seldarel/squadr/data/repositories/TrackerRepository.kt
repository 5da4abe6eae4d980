/*
 * Connects fitness-tracker integrations (Strava, Fitbit, Garmin) to a tracker data source, using
 * SQRPreferences as shared state between calls. getTrackers fetches the tracker list and caches
 * each fully configured tracker's client id, secret and redirect URI under preference keys.
 * authorizeStrava, authorizeFitbit and getAuthIntent read those same keys, so they find no
 * configuration until getTrackers has been collected. Every data-source call runs inside a cold
 * flow on Dispatchers.IO, and a failed Result is rethrown through getOrThrow, so the collector
 * receives the exception. Mapper extensions convert between data and domain entities.
 */
package co.seldarel.squadr.data.repositories

import android.content.Intent
import android.net.Uri
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.TrackerType
import co.seldarel.squadr.data.interfaces.TrackerDataSource
import co.seldarel.squadr.data.mappers.tracker.toData
import co.seldarel.squadr.data.mappers.tracker.toDomain
import co.seldarel.squadr.data.mappers.tracker.toDomainList
import co.seldarel.squadr.domain.entities.tracker.FitbitAuthDomainEntity
import co.seldarel.squadr.domain.entities.tracker.StravaAuthDomainEntity
import co.seldarel.squadr.domain.entities.tracker.TrackerDomainEntity
import co.seldarel.squadr.domain.interfaces.TrackerRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TrackerRepository(private val trackerSource: TrackerDataSource, private val preferences: SQRPreferences): TrackerRepositorySource {
    override fun authorizeStrava(code: String): Flow<StravaAuthDomainEntity> {
        return flow {
            // A missing or non-String value falls back to an empty string, so the data source is
            // still called, with an empty client id, instead of the flow failing here.
            val clientId = preferences.getAll()["white_label_strava_client_id"] as? String ?: ""
            val clientSecret = preferences.getAll()["white_label_strava_client_secret"] as? String ?: ""
            // getOrThrow turns a failed Result into an exception thrown inside the flow, and it
            // reaches whoever collects it.
            val tokenResponse = trackerSource.authorizeStrava(clientId, clientSecret, code).getOrThrow()
            emit(tokenResponse.toDomain())
        }.flowOn(Dispatchers.IO)
    }

    override fun disconnectTracker(trackerId: String): Flow<Boolean> {
        return flow {
            val removed = trackerSource.removeTracker(trackerId).getOrThrow()
            emit(removed)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other members, this builds its result synchronously without touching the data
     * source. It returns null for tracker types other than Strava and Fitbit, and whenever the
     * cached client id or redirect URI is null or empty.
     */
    override fun getAuthIntent(tracker: TrackerType, scheme: String): Intent? {
        return when (tracker) {
            TrackerType.STRAVA -> {
                val clientId = preferences.getAll()["white_label_strava_client_id"] as? String
                val redirectUri = preferences.getAll()["white_label_strava_redirect_uri"] as? String
                if (!clientId.isNullOrEmpty() && !redirectUri.isNullOrEmpty()) {
                    val carrier = "${scheme}://${redirectUri}/integrations/${tracker.value}"
                    val uri = Uri.parse("https://www.strava.com/oauth/mobile/authorize").buildUpon()
                        .appendQueryParameter("client_id", clientId)
                        .appendQueryParameter("redirect_uri", carrier)
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("approval_prompt", "auto")
                        .appendQueryParameter("scope", "activity:read_all,read")
                        .build()
                    Intent(Intent.ACTION_VIEW, uri)
                } else null
            }
            // Fitbit passes the cached redirect URI unchanged, without the scheme prefix and
            // integrations path used for Strava.
            TrackerType.FITBIT -> {
                val clientId = preferences.getAll()["white_label_fitbit_id"] as? String
                val redirectUri = preferences.getAll()["white_label_fitbit_redirect_uri"] as? String
                if (!clientId.isNullOrEmpty() && !redirectUri.isNullOrEmpty()) {
                    val uri = Uri.parse("https://www.fitbit.com/oauth2/authorize").buildUpon()
                        .appendQueryParameter("client_id", clientId)
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("scope", "activity")
                        .appendQueryParameter("redirect_uri", redirectUri)
                        .appendQueryParameter("expires_in", "31536000")
                        .appendQueryParameter("prompt", "login consent")
                        .build()
                    Intent(Intent.ACTION_VIEW, uri)
                } else null
            }
            else -> null
        }
    }
    /**
     * The domain auth entity is mapped to its data form before being handed to the data source.
     */
    override fun saveStravaAuth(
        trackerId: String,
        auth: StravaAuthDomainEntity
    ): Flow<Boolean> {
        return flow {
            val saved = trackerSource.saveStravaAuth(trackerId, auth.toData()).getOrThrow()
            emit(saved)
        }.flowOn(Dispatchers.IO)
    }

    override fun getTrackers(): Flow<List<TrackerDomainEntity>> {
        return flow {
            val list = trackerSource.listTrackers().getOrThrow()
            // Cache the credentials of every fully configured tracker
            list.forEach { tracker ->
                val enabled = tracker.trackerClientId.isNullOrEmpty().not()
                        && tracker.trackerSecret.isNullOrEmpty().not()
                        && tracker.trackerURI.isNullOrEmpty().not()
                // Unconfigured trackers are skipped, so no preference is written or cleared for
                // them and any values cached earlier stay in place.
                if (!enabled) (null)
                else if (tracker.id == TrackerType.STRAVA.value) {
                    // enabled is always true at this point, because the false case was handled by
                    // the first branch.
                    preferences.put("white_label_strava_enabled", enabled)
                    preferences.put("white_label_strava_client_id", tracker.trackerClientId)
                    preferences.put("white_label_strava_client_secret", tracker.trackerSecret)
                    preferences.put("white_label_strava_redirect_uri", tracker.trackerURI)
                }
                else if (tracker.id == TrackerType.GARMIN.value) {
                    preferences.put("white_label_garmin_enabled", enabled)
                    preferences.put("white_label_garmin_key", tracker.trackerClientId)
                    preferences.put("white_label_garmin_secret", tracker.trackerSecret)
                }
                else if (tracker.id == TrackerType.FITBIT.value) {
                    preferences.put("white_label_fitbit_enabled", enabled)
                    preferences.put("white_label_fitbit_id", tracker.trackerClientId)
                    preferences.put("white_label_fitbit_secret", tracker.trackerSecret)
                    preferences.put("white_label_fitbit_redirect_uri", tracker.trackerURI)
                }
            }
            // The full list is emitted, including trackers that were not cached.
            emit(list.toDomainList())
        }.flowOn(Dispatchers.IO)
    }

    override fun saveFitbitAuth(
        trackerId: String,
        auth: FitbitAuthDomainEntity
    ): Flow<Boolean> {
        return flow {
            val saved = trackerSource.saveFitbitAuth(trackerId, auth.toData()).getOrThrow()
            emit(saved)
        }.flowOn(Dispatchers.IO)
    }

    override fun authorizeFitbit(code: String): Flow<FitbitAuthDomainEntity> {
        return flow {
            val clientId = preferences.getAll()["white_label_fitbit_id"] as? String ?: ""
            val clientSecret = preferences.getAll()["white_label_fitbit_secret"] as? String ?: ""
            // The Fitbit token exchange also sends the redirect URI, which defaults to an empty
            // string like the id and secret.
            val redirectUri = preferences.getAll()["white_label_fitbit_redirect_uri"] as? String ?: ""
            val tokenResponse = trackerSource.authorizeFitbit(clientId, clientSecret, redirectUri, code).getOrThrow()
            emit(tokenResponse.toDomain())
        }.flowOn(Dispatchers.IO)
    }

    override fun saveTrackerTokens(
        trackerId: String,
        accessToken: String,
        accessTokenSecret: String
    ): Flow<Boolean> {
        return flow {
            // The token and secret are passed straight through, with no mapping and no preference
            // lookup.
            val saved = trackerSource.saveOAuthTokens(trackerId, accessToken, accessTokenSecret).getOrThrow()
            emit(saved)
        }.flowOn(Dispatchers.IO)
    }
}
