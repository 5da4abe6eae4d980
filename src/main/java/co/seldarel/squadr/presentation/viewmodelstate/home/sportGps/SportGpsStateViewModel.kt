/*
 * Drives a GPS sport-tracking screen by copying the location state, signal, sport entity, duration
 * and next-step flows from SportGpsUseCase into LiveData, and by reporting one-shot navigation and
 * popup flags through a single SportGpsState object. Before an activity starts, it reads its own
 * location feed only to grade GPS signal quality. startActivity then hands tracking to the
 * SportGpsLocationService, which is started in the foreground and bound. initialize is expected
 * before onMapReady and startActivity, since they read the intent extras it stores. stop or an
 * activityFinish extra ends the session, then either uploads it and fetches its route or cancels
 * it.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.PowerManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.sport.SportGpsLocationState
import co.seldarel.squadr.common.entities.sport.SportGpsSignal
import co.seldarel.squadr.common.entities.sport.SportGpsSignalValue
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.locationUpdates
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.entities.sport.SportGpsPresentationEntity
import co.seldarel.squadr.presentation.mappers.sport.sportGps.toSportGpsIntentExtrasDomain
import co.seldarel.squadr.presentation.mappers.sport.sportGps.toSportGpsPresentation
import co.seldarel.squadr.presentation.mappers.sport.sportGpsLocation.SportGpsLocationPresentationMapper
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.DistanceUtils
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsBinder
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsLocationService

import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.GoogleDirection
import com.akexorcist.googledirection.model.Direction
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions

import java.lang.ref.WeakReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * resourcesManager and gpsManager are public, so views can reach them through the ViewModel. The
 * other collaborators stay private.
 */
class SportGpsStateViewModel(
        val resourcesManager: ResourcesManager,
        val gpsManager: GpsManager,
        private val appContext: Context,
        private val sportGpsUseCase: SportGpsUseCase,
        private val userUseCase: UserUseCase,
        private val preferences: SQRPreferences,
        private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel() {

    /**
     * Set from the binder only while connected and cleared on unbind or disconnect, so calls made
     * through it are skipped when no service is attached.
     */
    private var sportGpsService: SportGpsLocationService? = null
    /**
     * Guards unbindLocationService, because Android's unbindService throws
     * IllegalArgumentException for a connection that is not bound.
     */
    private var boundToService = false
    /**
     * Created lazily by startLocationUpdates or centerToMyLocation, and set back to null by onStop
     * and onCleared.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Collects the preview location feed used before tracking starts. onStart restarts it only if
     * it was cancelled, so once startActivity sets it to null it stays stopped.
     */
    private var locationUpdatesJob: Job? = null

    /**
     * Every backing field is written with postValue, so the coroutine, flow and Play Services
     * callbacks can update it from any thread. The public views are read-only.
     */
    private val _sportGps = MutableLiveData<SportGpsPresentationEntity>()
    private val _duration = MutableLiveData<String>()
    private val _locationState = MutableLiveData<SportGpsLocationState>()
    private val _signal = MutableLiveData<SportGpsSignal>()
    private val _signalValue = MutableLiveData<SportGpsSignalValue>()
    /**
     * Always holds four entries in START, RESUME, PAUSE, NO_GPS order when posted, and an entry
     * may carry an empty polyline.
     */
    private val _polylines = MutableLiveData<List<Pair<SportGpsLocationState, PolylineOptions>>>()
    /**
     * First is the formatted distance to the next step and second is the string paired with it by
     * the use case.
     */
    private val _distance = MutableLiveData<Pair<String, String>>()
    private val _center = MutableLiveData<LatLng>()
    /**
     * Mutated in place and reposted, so flags set earlier, such as isMiles, stay on the same
     * object unless a fresh SportGpsState is posted.
     */
    private val _sportGpsState = MutableLiveData<SportGpsState>()
    val sportGpsView: LiveData<SportGpsPresentationEntity> = _sportGps
    val durationView: LiveData<String> = _duration
    val locationStateView: LiveData<SportGpsLocationState> = _locationState
    val signalView: LiveData<SportGpsSignal> = _signal
    val signalValueView: LiveData<SportGpsSignalValue> = _signalValue
    val polylinesView: LiveData<List<Pair<SportGpsLocationState, PolylineOptions>>> = _polylines
    val distanceView: LiveData<Pair<String, String>> = _distance
    val centerView: LiveData<LatLng> = _center
    val stateView: LiveData<SportGpsState> = _sportGpsState

    /**
     * Filters results the same way as the flow in startLocationUpdates. Only fixes with speed
     * count, and on API 26+ fixes whose verticalAccuracyMeters is exactly zero are dropped. onStop
     * and onCleared clear the weak reference, after which get() returns null and the removal steps
     * do nothing.
     */
    private var locationCallback = WeakReference(object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult?.run {
                for (location in locations) {
                    if (location.hasSpeed()) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            // Locations without vertical accuracy are ignored
                            if (location.verticalAccuracyMeters != 0.0f) {
                                // Mock-provider fixes are only logged; they are still graded.
                                if (location.isFromMockProvider)
                                    Timber.e(Exception("Cheat"), "user used mock locations")
                                updateSignalValue(location)
                            }
                        } else {
                            if (location.isFromMockProvider)
                                Timber.e(Exception("Cheat"), "user used mock locations")
                            updateSignalValue(location)
                        }
                    }
                }
            }
        }
    })

    /**
     * Maps horizontal accuracy in metres to a grade. For example 0 gives NONE, 25 gives EXCELLENT,
     * 40 gives GOOD, 149.9 gives MEDIUM and 150 gives BAD.
     */
    private fun updateSignalValue(location: Location) {
        val signalValue = when {
            location.accuracy <= 0 -> SportGpsSignalValue.NONE
            location.accuracy <= 30 -> SportGpsSignalValue.EXCELLENT
            location.accuracy <= 50 -> SportGpsSignalValue.GOOD
            location.accuracy < 150 -> SportGpsSignalValue.MEDIUM
            else -> SportGpsSignalValue.BAD
        }
        _signalValue.postValue(signalValue)
    }

    /**
     * Resets both the flag and the service reference, so a second call is a no-op.
     */
    private fun unbindLocationService() {
        if (boundToService) {
            appContext.unbindService(serviceConnection)
            boundToService = false
            sportGpsService = null
        }
    }

    /**
     * The flag takes bindService's return value. BIND_AUTO_CREATE creates the service if needed,
     * and onServiceConnected later confirms the connection.
     */
    private fun bindLocationService() {
        Intent(appContext, SportGpsLocationService::class.java).also {
            boundToService = appContext.bindService(it, serviceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
        }
    }

    /**
     * Each collection runs in viewModelScope, so all of them stop when the ViewModel is cleared.
     */
    init {
        sportGpsUseCase
                .getLocationStateFlow()
                .onEach { _locationState.postValue(it) }
                .launchIn(viewModelScope)
        sportGpsUseCase
                .getSignalFlow()
                .onEach { _signal.postValue(it) }
                .launchIn(viewModelScope)
        sportGpsUseCase
                .getSportEntityFlow()
                .onEach { item ->
                    _sportGps.postValue(item.toSportGpsPresentation(preferences, resourcesManager))
                }.launchIn(viewModelScope)
        // Duration arrives in milliseconds and is truncated to whole seconds, so 125900 becomes
        // 125 before formatting.
        sportGpsUseCase
                .getDurationFlow()
                .onEach { _duration.postValue(DistanceUtils.formatDuration((it / 1000).toInt())) }
                .launchIn(viewModelScope)
        sportGpsUseCase
                .getNextStepFlow()
                .onEach {
                    // Units are read again on each emission, so a change in preferences applies to
                    // the next step update.
                    val units = DistanceUnits.fromPreferences(preferences, resourcesManager.locale)
                    val distance = DistanceFormatter.formatDistance(it.first, resourcesManager.locale, units)
                    _distance.postValue(Pair(distance, it.second))
                }
                .launchIn(viewModelScope)
    }


    /**
     * service.get() on the binder may return null, in which case startLocationUpdates is skipped
     * but boundToService still becomes true.
     */
    private val serviceConnection = object :
            ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            sportGpsService = (service as SportGpsBinder).service.get()
            sportGpsService?.startLocationUpdates()
            boundToService = true
        }

        // Android calls this when the connection is lost, not after unbindService, so it mirrors
        // the cleanup in unbindLocationService.
        override fun onServiceDisconnected(name: ComponentName?) {
            sportGpsService = null
            boundToService = false
        }
    }

    /**
     * Uploads the finished session. With no activity id it posts an error at once. Otherwise it
     * collects the route flow: loading on start, then on success it resets the use case, unbinds,
     * and posts the (activityId, route) pair for navigation. On failure it posts the SQDError
     * carried by an SQDException, or a generic one.
     */
    private fun sendStopRequest() {
        viewModelScope.launch {
            val sportData = _sportGpsState.value ?: SportGpsState()
            val activityId = sportGpsUseCase.getActivityId()
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.CREATE_GPS_ACTIVITY)
            if (activityId == null) {
                sportData.error = SQDError()
                sportData.loading = false
                _sportGpsState.postValue(sportData)
            } else {
                sportGpsUseCase.getActivityRoute(activityId).collectFlow(
                        onStart = {
                            sportData.loading = true
                            _sportGpsState.postValue(sportData)
                        },
                        onSuccess = {
                            sportGpsUseCase.reset()
                            unbindLocationService()
                            sportData.goToSportGpsEndActivity = Pair(activityId, it)
                            sportData.loading = false
                            _sportGpsState.postValue(sportData)
                        },
                        onError = {
                            val error = (it as? SQDException)?.error ?: SQDError()
                            sportData.error = error
                            sportData.loading = false
                            _sportGpsState.postValue(sportData)
                            SQRLogger.logThrowable(it)
                        },
                        onCompletion = {}
                )
            }
        }
    }

    private fun isPowerSaveEnabled(context: Context): Boolean {
        // A missing or wrong-typed system service yields false, so the battery popup is then never
        // shown.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return powerManager?.isPowerSaveMode ?: false
    }

    fun isTrackingServiceRunning() = SportGpsLocationService.isRunning()

    /**
     * Null until initialize has stored intent extras.
     */
    fun getSportGpsMode() = sportGpsUseCase.getIntentExtras()?.mode

    /**
     * Cancels any previous collection first, so only one preview feed runs at a time.
     */
    private fun startLocationUpdates() {
        if (locationClient == null) locationClient = LocationServices.getFusedLocationProviderClient(appContext)
        locationClient?.run {
            locationUpdatesJob?.cancel()
            locationUpdatesJob = locationUpdates(this)
                    .onEach {
                        if (it.hasSpeed()) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                if (it.verticalAccuracyMeters != 0.0f) {
                                    if (it.isFromMockProvider)
                                        Timber.e(Exception("Cheat"), "user used mock locations")
                                    updateSignalValue(it)
                                }
                            } else {
                                if (it.isFromMockProvider)
                                    Timber.e(Exception("Cheat"), "user used mock locations")
                                updateSignalValue(it)
                            }
                        }
                    }
                    .catch { SQRLogger.logThrowable(it) }
                    .launchIn(viewModelScope)
        }
    }

    /**
     * Splits the stored locations by pathType into four separate polylines. A point whose pathType
     * matches none of the four values is dropped. With no locations, nothing is posted and the map
     * keeps what it had.
     */
    private fun getCurrentLocations() {
        val locations = SportGpsLocationPresentationMapper().toPresentationList(sportGpsUseCase.getLocations())
        if (locations.isNotEmpty()) {
            viewModelScope.launch {
                val polylines = mutableListOf<Pair<SportGpsLocationState, PolylineOptions>>()
                val startLocations = locations.filter { it.pathType == SportGpsLocationState.START.value }
                        .map { LatLng(it.latitude, it.longitude) }
                val resumeLocations = locations.filter { it.pathType == SportGpsLocationState.RESUME.value }
                        .map { LatLng(it.latitude, it.longitude) }
                val pauseLocations = locations.filter { it.pathType == SportGpsLocationState.PAUSE.value }
                        .map { LatLng(it.latitude, it.longitude) }
                val noGpsLocations = locations.filter { it.pathType == SportGpsLocationState.NO_GPS.value }
                        .map { LatLng(it.latitude, it.longitude) }
                val startRoute = PolylineOptions()
                startRoute.addAll(startLocations)
                val resumeRoute = PolylineOptions()
                resumeRoute.addAll(resumeLocations)
                val pauseRoute = PolylineOptions()
                pauseRoute.addAll(pauseLocations)
                val noGPSRoute = PolylineOptions()
                noGPSRoute.addAll(noGpsLocations)
                polylines.add(Pair(SportGpsLocationState.START, startRoute))
                polylines.add(Pair(SportGpsLocationState.RESUME, resumeRoute))
                polylines.add(Pair(SportGpsLocationState.PAUSE, pauseRoute))
                polylines.add(Pair(SportGpsLocationState.NO_GPS, noGPSRoute))
                _polylines.postValue(polylines)
            }
        }
    }

    /**
     * Centres the map and redraws the recorded path first, then flags course drawing when the mode
     * is COURSE.
     */
    fun onMapReady() {
        centerToMyLocation()
        getCurrentLocations()
        if (sportGpsUseCase.getIntentExtras()?.mode == SportGpsMode.COURSE) {
            _sportGpsState.postValue(SportGpsState(drawCourse = true))
        }
        viewModelScope.launch {
            // first() takes the current state only. The preview feed starts only while no activity
            // has started, so it does not duplicate the service's updates.
            if (sportGpsUseCase.getLocationStateFlow().first() == SportGpsLocationState.NOT_STARTED) {
                startLocationUpdates()
            }
        }
    }

    /**
     * Cancelling the job lets onStart detect it and restart. Clearing the weak reference is
     * permanent for this ViewModel.
     */
    fun onStop() {
        locationCallback.get()?.let {
            locationClient?.removeLocationUpdates(it)
        }
        locationUpdatesJob?.cancel()
        locationClient = null
        locationCallback.clear()
        unbindLocationService()
    }

    /**
     * If tracking is already running in the service, rebind and post a fresh snapshot of the sport
     * entity and location state, because the screen may have missed updates while stopped.
     */
    fun onStart() {
        if (locationUpdatesJob?.isCancelled == true) startLocationUpdates()
        if (SportGpsLocationService.isRunning()) {
            bindLocationService()
            viewModelScope.launch {
                _sportGps.postValue(sportGpsUseCase.getSportEntityFlow().first().toSportGpsPresentation(preferences, resourcesManager))
                _locationState.postValue(sportGpsUseCase.getLocationStateFlow().first())
            }
        }
    }

    /**
     * A null activity id or name becomes an empty string in the navigation pair.
     */
    fun initStateValue() {
        val stateValue = _sportGpsState.value ?: SportGpsState()
        stateValue.goToItineraryCreationActivity =
                Pair(sportGpsUseCase.getActivityId().orEmpty(), sportGpsUseCase.getActivityName().orEmpty())
        _sportGpsState.postValue(stateValue)
    }

    /**
     * The intent extras must be stored before anything calls getIntentExtras, such as onMapReady,
     * getSportGpsMode or isItineraryFeatureEnabled.
     */
    fun initialize(sportGpsExtras: SportGpsIntentExtrasPresentationEntity) {
        val stateValue = _sportGpsState.value ?: SportGpsState()

        analyticsUseCase.trackView(SQDAnalyticsView.GPS_ACTIVITY)
        sportGpsUseCase.setIntentExtras(sportGpsExtras.toSportGpsIntentExtrasDomain())

        stateValue.isMiles = userUseCase.getDistanceUnits(resourcesManager.locale) == DistanceUnits.IMPERIAL
        _sportGpsState.postValue(stateValue)

        // A finish extra skips route setup and goes straight to stop, with the short-distance
        // check enabled.
        if (sportGpsExtras.activityFinish)
            stop(sendDataToServer = true, checkShortDistance = true)
        else
            when (sportGpsExtras.mode) {
                SportGpsMode.ITINERARY -> {
                    // The itinerary coordinates are force-unwrapped, so ITINERARY mode without all
                    // four values throws NullPointerException here.
                    val startLocation = LatLng(sportGpsExtras.itineraryStartLocationLatitude!!,
                            sportGpsExtras.itineraryStartLocationLongitude!!)
                    val endLocation = LatLng(sportGpsExtras.itineraryEndLocationLatitude!!,
                            sportGpsExtras.itineraryEndLocationLongitude!!)
                    GoogleDirection
                            .withServerKey(resourcesManager.getString(R.string.google_directions_key))
                            .from(startLocation)
                            .to(endLocation)
                            .transportMode("bicycling")
                            .execute(object : DirectionCallback {
                                override fun onDirectionSuccess(direction: Direction?) {
                                    // Steps come from the first leg of the first route, and the
                                    // drawn path from that route's overview polyline. An OK
                                    // response with no routes posts nothing.
                                    if (direction != null && direction.isOK) {
                                        if (direction.routeList.isNotEmpty()) {
                                            if (direction.routeList[0].legList.isNotEmpty()) {
                                                val stepList = direction.routeList[0].legList[0].stepList
                                                sportGpsUseCase.setSteps(stepList)
                                            }
                                            val steps = direction.routeList[0].overviewPolyline.pointList
                                            sportGpsUseCase.setRoute(steps)

                                            // Posts a new SportGpsState rather than the current
                                            // one, so flags previously set on the old object are
                                            // not carried into this value.
                                            _sportGpsState.postValue(SportGpsState(drawItinerary = direction.routeList[0].overviewPolyline.pointList))
                                        }
                                    } else {
                                        // A null or non-OK response is reported with the same
                                        // generic error as a transport failure.
                                        val state = _sportGpsState.value ?: SportGpsState()
                                        state.error = SQDError()
                                        _sportGpsState.postValue(state)
                                    }
                                }

                                override fun onDirectionFailure(t: Throwable) {
                                    val state = _sportGpsState.value ?: SportGpsState()
                                    state.error = SQDError()
                                    _sportGpsState.postValue(state)
                                }
                            })
                }
                else -> {

                }
            }
    }

    fun pause() {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.PAUSE_GPS_ACTIVITY)
        sportGpsUseCase.pause()
    }

    /**
     * Permission is assumed to be granted by the caller. The last known location may be null, and
     * then nothing is posted.
     */
    @SuppressLint("MissingPermission")
    fun centerToMyLocation() {
        if (locationClient == null) locationClient = LocationServices.getFusedLocationProviderClient(appContext)
        locationClient?.run {
            lastLocation?.addOnSuccessListener {
                if (it != null) {
                    val latLng = LatLng(it.latitude, it.longitude)
                    // The last known fix is graded without the speed and vertical-accuracy filters
                    // used for live updates.
                    updateSignalValue(it)
                    _center.postValue(latLng)
                }
            }?.run {
                addOnFailureListener { Timber.e(it, "centerToMyLocation") }
            }
        }
    }

    fun resume() {
        sportGpsUseCase.resume()
    }

    /**
     * Branches are checked in order: power-save mode shows the battery popup unless ignored, then
     * a good or ignored signal starts tracking, and otherwise the bad-signal popup is shown. Only
     * the start branch returns early; the popup branches share the final postValue.
     */
    fun startActivity(ignoreBatteryOpti: Boolean, ignoreBadGpsSignal: Boolean) {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.START_GPS_ACTIVITY)
        val stateValue: SportGpsState
        when {
            !ignoreBatteryOpti && isPowerSaveEnabled(appContext) -> {
                stateValue = _sportGpsState.value ?: SportGpsState()
                stateValue.showBatteryPopup = true
            }
            ignoreBadGpsSignal || hasGoodSignal() -> {
                stateValue = _sportGpsState.value ?: SportGpsState()
                val intent = Intent(appContext, SportGpsLocationService::class.java)
                // The preview feed is stopped and its job nulled before the service takes over, so
                // onStart will not restart it.
                locationCallback.get()?.let {
                    locationClient?.removeLocationUpdates(it)
                }
                locationUpdatesJob?.cancel()
                locationUpdatesJob = null
                stateValue.hideGpsSignalStatus = true
                _sportGpsState.postValue(stateValue)
                // The service is started as well as bound, so under Android's rules it keeps
                // running after this ViewModel unbinds.
                ContextCompat.startForegroundService(appContext, intent)
                bindLocationService()
                sportGpsUseCase.start()
                return
            }
            else -> {
                stateValue = _sportGpsState.value ?: SportGpsState()
                stateValue.showGpsBadSignalPopup = true
            }
        }
        _sportGpsState.postValue(stateValue)
    }

    /**
     * No reading yet counts as bad. MEDIUM counts as good, so an accuracy of 120 m, which grades
     * as MEDIUM, lets the activity start.
     */
    private fun hasGoodSignal(): Boolean {
        val signalValue = _signalValue.value
        if (signalValue != null) {
            return when (signalValue) {
                SportGpsSignalValue.NONE,
                SportGpsSignalValue.BAD -> false
                SportGpsSignalValue.EXCELLENT,
                SportGpsSignalValue.MEDIUM,
                SportGpsSignalValue.GOOD -> true
            }
        }
        return false
    }

    fun isItineraryFeatureEnabled(): Boolean {
        // A missing or non-Boolean feature_itinerary entry counts as disabled, and the feature is
        // offered only in DEFAULT mode.
        val hasFeature = resourcesManager.preferences.getAll()["feature_itinerary"] as? Boolean ?: false

        return hasFeature && sportGpsUseCase.getIntentExtras()?.mode == SportGpsMode.DEFAULT
    }

    /**
     * With checkShortDistance, a distance above 100 ends and uploads the session, while 100 or
     * less only shows the short-distance popup and ends nothing. Without the check, the session
     * always ends and is then either uploaded or cancelled, based on sendDataToServer.
     */
    fun stop(sendDataToServer: Boolean, checkShortDistance: Boolean) {
        val stateValue: SportGpsState
        if (checkShortDistance) {
            if (sportGpsUseCase.getDistance() > 100) {
                sportGpsUseCase.end()
                sportGpsService?.stopLocationUpdates()
                sendStopRequest()
                return
            }
            stateValue = _sportGpsState.value ?: SportGpsState()
            stateValue.showShortDistancePopup = true
        } else {
            sportGpsUseCase.end()
            sportGpsService?.stopLocationUpdates()
            if (sendDataToServer) {
                sendStopRequest()
                return
            }
            // Cancelling resets the use case and unbinds here, because no upload will do it.
            stateValue = _sportGpsState.value ?: SportGpsState()
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.CANCEL_GPS_ACTIVITY)
            sportGpsUseCase.reset()
            unbindLocationService()
            stateValue.goToMainActivity = true
        }
        _sportGpsState.postValue(stateValue)
    }

    /**
     * Removes any registered callback and drops the client. Flow collections end with
     * viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        locationCallback.get()?.let {
            locationClient?.removeLocationUpdates(it)
        }
        locationClient = null
        locationCallback.clear()
    }
}
