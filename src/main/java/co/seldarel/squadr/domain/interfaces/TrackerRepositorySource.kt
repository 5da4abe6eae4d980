/*
 * Declares tracker connection calls: list trackers, get an auth Intent, exchange a code for Strava
 * or Fitbit auth, or store raw tokens. The auth entity each authorize call emits is the type its
 * matching save call takes with a trackerId. All calls except getAuthIntent return Flows.
 */
package co.seldarel.squadr.domain.interfaces

import android.content.Intent
import co.seldarel.squadr.common.entities.TrackerType
import co.seldarel.squadr.domain.entities.tracker.FitbitAuthDomainEntity
import co.seldarel.squadr.domain.entities.tracker.StravaAuthDomainEntity
import co.seldarel.squadr.domain.entities.tracker.TrackerDomainEntity
import kotlinx.coroutines.flow.Flow

interface TrackerRepositorySource {
    fun authorizeStrava(code: String): Flow<StravaAuthDomainEntity>
    /**
     * Identifies the tracker by a trackerId String, as the save calls do, while getAuthIntent
     * takes a TrackerType.
     */
    fun disconnectTracker(trackerId: String): Flow<Boolean>
    /**
     * Returns an Intent directly, not a Flow; null when the tracker has no configured authorization.
     */
    fun getAuthIntent(tracker: TrackerType, scheme: String): Intent?
    fun saveStravaAuth(trackerId: String, auth: StravaAuthDomainEntity): Flow<Boolean>
    fun getTrackers(): Flow<List<TrackerDomainEntity>>
    fun saveFitbitAuth(trackerId: String, auth: FitbitAuthDomainEntity): Flow<Boolean>
    fun authorizeFitbit(code: String): Flow<FitbitAuthDomainEntity>
    /**
     * Takes an access token and secret pair rather than an auth entity, unlike the Strava and
     * Fitbit save calls.
     */
    fun saveTrackerTokens(
        trackerId: String,
        accessToken: String,
        accessTokenSecret: String
    ): Flow<Boolean>
}
