/*
 * Handles fitness tracker linking for the UI. It builds the authorization intent, recognizes a
 * redirect intent by its scheme, turns an authorization code into saved credentials, and stores or
 * removes tracker tokens. All work beyond the scheme check is delegated to the tracker repository.
 */
package co.seldarel.squadr.domain.usecases

import android.content.Intent
import co.seldarel.squadr.common.entities.TrackerType
import co.seldarel.squadr.domain.entities.tracker.TrackerDomainEntity
import co.seldarel.squadr.domain.interfaces.TrackerRepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class TrackerUseCase(private val trackerRepository: TrackerRepositorySource) {

    /**
     * Returns false for a null intent or an intent without a data string; otherwise it is a plain
     * prefix test of the data string against scheme.
     */
    fun matchesScheme(intent: Intent?, scheme: String): Boolean {
        return intent != null && intent.dataString?.startsWith(scheme) == true
    }

    fun getAuthIntent(tracker: TrackerType, scheme: String): Intent? {
        return trackerRepository.getAuthIntent(tracker, scheme)
    }

    val trackers: Flow<List<TrackerDomainEntity>>
        get() = trackerRepository.getTrackers()

    fun linkTracker(trackerId: String, accessToken: String, accessTokenSecret: String): Flow<Boolean> {
        return trackerRepository.saveTrackerTokens(trackerId, accessToken, accessTokenSecret)
    }

    /**
     * For Strava and Fitbit, the code is exchanged first, then each resulting value is saved under
     * tracker.value. Any other type emits a single false without touching the repository.
     */
    fun loginTracker(tracker: TrackerType, code: String): Flow<Boolean> {
        return when (tracker) {
            TrackerType.STRAVA -> trackerRepository.authorizeStrava(code)
                .flatMapMerge { trackerRepository.saveStravaAuth(tracker.value, it) }

            TrackerType.FITBIT -> trackerRepository.authorizeFitbit(code)
                .flatMapMerge { trackerRepository.saveFitbitAuth(tracker.value, it) }

            else -> flow { emit(false) }
        }
    }

    fun disconnectTracker(trackerId: String): Flow<Boolean> {
        return trackerRepository.disconnectTracker(trackerId)
    }
}
