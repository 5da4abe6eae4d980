/*
 * Tracks a GPS sport session. Callers drive a state machine through start, pause, resume, end and
 * reset, while onLocationChanged turns each platform fix into a location entity, adds accepted
 * distance and points to the repository, and records pause time ranges. The state, elapsed
 * duration, signal quality, latest repository snapshot and next itinerary instruction are held in
 * state flows that the getters expose. A periodic job copies the chronometer's duration into both
 * the repository and the duration flow. Intent extras and steps must be set before start for
 * itinerary guidance to work, and reset clears everything for reuse.
 */
package co.seldarel.squadr.domain.usecases.sport

import android.content.Context
import android.location.Location
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY

import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.sport.SportGpsLocationState
import co.seldarel.squadr.common.entities.sport.SportGpsSignal
import co.seldarel.squadr.common.launchPeriodicAsync
import co.seldarel.squadr.domain.SQDChronometer
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsIntentExtrasDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsLocationDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.domain.interfaces.SportGpsRepositorySource

import com.akexorcist.googledirection.model.Step
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

import org.joda.time.DateTime

class SportGpsUseCase(
    appContext: Context,
    private val repository: SportGpsRepositorySource
) {

    /**
     * This is null only until init runs, and observers read it through filterNotNull.
     */
    private val locationState: MutableStateFlow<SportGpsLocationState?> = MutableStateFlow(null)
    private val sportEntity: MutableStateFlow<SportGpsDomainEntity?> = MutableStateFlow(null)
    private val duration: MutableStateFlow<Long> = MutableStateFlow(0)
    private val signal: MutableStateFlow<SportGpsSignal> = MutableStateFlow(SportGpsSignal.OK)
    /**
     * Holds the next itinerary instruction as the step's distance value paired with the plain text
     * of its HTML instruction. It is null until start publishes one, and again after reset.
     */
    private val nextStep: MutableStateFlow<Pair<Double, String>?> = MutableStateFlow(null)

    /**
     * Set when the path leaves START or RESUME for PAUSE or NO_GPS, and used as the start of the
     * time range stored when it comes back.
     */
    private var pauseStart: DateTime? = null
    /**
     * The last accepted fix. New distances are measured from it, and its pathType tells
     * onLocationChanged which state the path was in before.
     */
    private var lastLocation: SportGpsLocationDomainEntity? = null
    private var timerJob: Job? = null
    private var intentExtras: SportGpsIntentExtrasDomainEntity? = null
    /**
     * Route and steps are held by reference, so reset and step consumption in onLocationChanged
     * change the lists the caller passed in.
     */
    private var route = mutableListOf<LatLng>()
    private var steps = mutableListOf<Step>()

    /**
     * Builds a throwaway Location from the stored coordinates so Location.distanceTo can give the
     * distance in metres. NaN or infinite results become 0, which makes onLocationChanged drop the
     * fix.
     */
    private fun calculateDistance(
        newLocation: Location,
        previousLocation: SportGpsLocationDomainEntity
    ): Float {
        val location = Location("point start")
        location.latitude = previousLocation.latitude
        location.longitude = previousLocation.longitude
        val distance = location.distanceTo(newLocation)
        return when {
            distance.isNaN() -> 0f
            distance.isInfinite() -> 0f
            else -> distance
        }
    }

    /**
     * The entity's time is the moment of creation, not the Location's own timestamp, and the path
     * state is stored as its numeric value.
     */
    private fun createLocationEntity(
        newLocation: Location,
        distance: Float,
        pathType: SportGpsLocationState
    ): SportGpsLocationDomainEntity =
        SportGpsLocationDomainEntity(
            DateTime(), newLocation.latitude, newLocation.longitude,
            newLocation.altitude, distance.toDouble(), newLocation.speed.toDouble(),
            pathType.value, newLocation.bearing
        )

    /**
     * Used when there is no previous fix, so the distance is 0.
     */
    private fun createLocationEntityWithoutDistance(
        newLocation: Location,
        pathType: SportGpsLocationState
    ): SportGpsLocationDomainEntity =
        SportGpsLocationDomainEntity(
            DateTime(), newLocation.latitude, newLocation.longitude,
            newLocation.altitude, 0.0, newLocation.speed.toDouble(),
            pathType.value, newLocation.bearing
        )

    private val chronometer = SQDChronometer(appContext)

    /**
     * Only START and RESUME give a value. During PAUSE, END or NOT_STARTED the timer publishes
     * nothing, and the duration flow keeps its last value.
     */
    private fun getElapsedTime(): Long? =
        when (locationState.value) {
            (SportGpsLocationState.START) -> chronometer.duration
            (SportGpsLocationState.RESUME) -> chronometer.duration
            else -> null
        }

    /**
     * Replaces the null initial value, so the state flow emits NOT_STARTED from the start.
     */
    init {
        locationState.value = SportGpsLocationState.NOT_STARTED
    }

    fun setRoute(route: MutableList<LatLng>) {
        this.route = route
    }

    fun setSteps(steps: MutableList<Step>) {
        this.steps = steps
    }

    /**
     * The state is set first so that the first timer tick already sees START. The periodic job is
     * cancelled only by reset; in other states it keeps running but publishes nothing. In
     * itinerary mode, intentExtras and steps must already be set, because the first instruction is
     * published only here.
     */
    fun start() {
        locationState.value = SportGpsLocationState.START
        repository.startTracking()
        chronometer.restart()
        timerJob = CoroutineScope(Dispatchers.Default).launchPeriodicAsync(
            period = 1000
        ) {
            getElapsedTime()?.run {
                repository.setDuration(this)
                duration.value = this
            }
        }

        if (intentExtras?.mode == SportGpsMode.ITINERARY) {
            steps.firstOrNull()?.let { firstStep ->
                val distance = firstStep.distance.value.toDouble()
                val html = Html.fromHtml(firstStep.htmlInstruction, FROM_HTML_MODE_LEGACY).toString()
                nextStep.value = Pair(distance, html)
            }
        }
    }

    /**
     * The timer job keeps running, but getElapsedTime returns null in END, so its ticks stop
     * publishing. Fixes that arrive afterwards are tagged END.
     */
    fun end() {
        locationState.value = SportGpsLocationState.END
        chronometer.reset()
        repository.endTracking()
    }

    fun observeGpsEnabled() = repository.isTracking()

    /**
     * Returns everything to the pre-start state, including the repository's tracking. Clearing
     * route and steps also empties the lists the caller passed in.
     */
    fun reset() {
        locationState.value = SportGpsLocationState.NOT_STARTED
        sportEntity.value = null
        duration.value = 0
        repository.stopTracking()
        lastLocation = null
        pauseStart = null
        chronometer.reset()
        timerJob?.cancel()
        nextStep.value = null
        route.clear()
        steps.clear()
    }

    /**
     * Falls back to 0.0 when the repository has no current record.
     */
    fun getDistance() =
        repository.getCurrentGps()?.distance ?: 0.0

    fun getActivityId() =
        intentExtras?.activityId

    fun getActivityName() =
        intentExtras?.activityName

    fun getIntentExtras() =
        intentExtras

    fun getSignalFlow(): Flow<SportGpsSignal> = signal

    fun getNextStepFlow(): Flow<Pair<Double, String>> = nextStep.filterNotNull()

    fun getSteps(): MutableList<Step> {
        return steps
    }

    fun getSportEntityFlow(): Flow<SportGpsDomainEntity> =
        sportEntity.filterNotNull()


    fun getDurationFlow(): Flow<Long> =
        duration

    fun getLocations() =
        repository.getCurrentGps()?.path ?: listOf()

    fun getLocationStateFlow(): Flow<SportGpsLocationState> =
        locationState.filterNotNull()

    /**
     * A fix with an accuracy of 50 or less counts as OK, and before start only the signal is
     * updated. For example, in RESUME with lastLocation 120 m away, 120 is added to the distance
     * and the point to the path. A 450 m jump or a 0 m repeat returns early, leaving lastLocation
     * untouched, so the next fix is measured from the older point.
     */
    fun onLocationChanged(newLocation: Location) {
        signal.value =
            if (newLocation.accuracy <= 50) SportGpsSignal.OK
            else SportGpsSignal.NO_GPS

        if (locationState.value != SportGpsLocationState.NOT_STARTED) {
            // A poor fix overrides the user's state with NO_GPS, so it is neither counted in the
            // distance nor added to the path.
            val currentLocationState =
                when (signal.value == SportGpsSignal.OK) {
                    false -> SportGpsLocationState.NO_GPS
                    true -> locationState.value ?: SportGpsLocationState.NO_GPS
                }

            val newLocationObject = when (lastLocation != null) {
                true -> {
                    val distance = calculateDistance(newLocation, lastLocation!!)
                    when {
                        // This early return skips everything below: the pause bookkeeping, the
                        // step check and the snapshot update.
                        distance == 0f || distance > 400 -> return
                        else -> {
                            if (currentLocationState == SportGpsLocationState.START || currentLocationState == SportGpsLocationState.RESUME) {
                                repository.addDistance(distance)
                            }
                            createLocationEntity(newLocation, distance, currentLocationState)
                        }
                    }
                }
                // With no previous fix, the null falls through to the zero-distance entity.
                false -> null
            } ?: createLocationEntityWithoutDistance(newLocation, currentLocationState)

            // Compares the previous fix's state with the current one. Going from START or RESUME
            // to PAUSE or NO_GPS marks pauseStart, and going from PAUSE or NO_GPS to RESUME or END
            // stores the range from pauseStart to now. A change from NO_GPS back to START stores
            // nothing.
            lastLocation?.let { previousLocation ->
                when (SportGpsLocationState.fromValue(previousLocation.pathType)) {
                    SportGpsLocationState.START, SportGpsLocationState.RESUME ->
                        when (currentLocationState) {
                            SportGpsLocationState.PAUSE,
                            SportGpsLocationState.NO_GPS -> pauseStart = DateTime()
                            else -> {
                            }
                        }
                    SportGpsLocationState.PAUSE -> when (currentLocationState) {
                        SportGpsLocationState.RESUME,
                        SportGpsLocationState.END -> repository.setTimeRange(
                            pauseStart,
                            DateTime()
                        )
                        else -> {
                        }
                    }
                    SportGpsLocationState.NO_GPS -> when (currentLocationState) {
                        SportGpsLocationState.RESUME,
                        SportGpsLocationState.END -> repository.setTimeRange(
                            pauseStart,
                            DateTime()
                        )
                        else -> {
                        }
                    }
                    else -> {
                    }
                }
            }

            // Only running states grow the path. Points tagged PAUSE, NO_GPS or END still become
            // lastLocation.
            if (currentLocationState == SportGpsLocationState.START || currentLocationState == SportGpsLocationState.RESUME) {
                repository.addLocation(newLocationObject)
            }

            if (intentExtras?.mode == SportGpsMode.ITINERARY) {
                Utils.ifNonNull2(newLocationObject, steps.firstOrNull()) { newLocation,
                                                                           currentStep ->

                    val result = FloatArray(2)
                    // result[0] receives the distance in metres from this fix to the end of the
                    // current step.
                    Location.distanceBetween(
                        newLocation.latitude, newLocation.longitude,
                        currentStep.endLocation.latitude, currentStep.endLocation.longitude, result
                    )

                    // Within 20 m of the first step's end location, that step is consumed
                    // and the next one is published. After the last step is removed, nextStep
                    // keeps its final value.
                    if (result[0] < 20) { // nearest value in meters
                        steps.removeFirst()
                        steps.firstOrNull()?.let { firstStep ->
                            val distance = firstStep.distance.value.toDouble()
                            val html = Html.fromHtml(firstStep.htmlInstruction, FROM_HTML_MODE_LEGACY).toString()
                            nextStep.value = Pair(distance, html)
                        }
                    }
                }
            }

            // The snapshot is republished after every accepted fix, so subscribers see the updated
            // distance and path.
            lastLocation = newLocationObject
            sportEntity.value = repository.getCurrentGps()
        }
    }

    /**
     * Pause and resume change only the state and the chronometer. The time range is recorded when
     * the next fix arrives carrying the new state.
     */
    fun pause() {
        locationState.value = SportGpsLocationState.PAUSE
        chronometer.pause()
    }

    fun resume() {
        locationState.value = SportGpsLocationState.RESUME
        chronometer.resume()
    }

    fun getActivityRoute(activityId: String): Flow<String> {
        return repository.exportGpx(activityId)
    }

    /**
     * Must be called before start for itinerary mode to publish the first step.
     */
    fun setIntentExtras(sportGpsExtras: SportGpsIntentExtrasDomainEntity) {
        this.intentExtras = sportGpsExtras
    }

}
