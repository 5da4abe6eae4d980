/*
 * Loads a GPS activity's details, computes map camera bounds from a trace and publishes each
 * result as a SportGpsEndState through LiveData. getActivityGps posts one state object at start,
 * then changes and reposts that same instance on success or error. markFinished and
 * getCameraLatLngBounds each post a fresh state that sets only their own field, so earlier details
 * or bounds are not kept in the posted value. isGpsAvailable is shared mutable state, set by the
 * success path for callers to read.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.mappers.activity.gpsDetails.toActivityGpsDetailsPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import kotlinx.coroutines.launch

import kotlin.math.max
import kotlin.math.min

class SportGpsEndStateViewModel(
    val resourcesManager: ResourcesManager,
    private val activityUseCase: ActivityUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    private val mutableState = MutableLiveData<SportGpsEndState>()
    val state: LiveData<SportGpsEndState> = mutableState

    /**
     * Set only in the success path: true when the loaded trace has at least one point, false
     * otherwise. Errors leave it unchanged.
     */
    var isGpsAvailable: Boolean = false

    fun noOp() {
    }

    fun markFinished() {
        mutableState.postValue(
            SportGpsEndState(finish = true)
        )
    }

    fun getActivityGps(activityId: String, id: String) {
        // Created before the launch so that the start, success and error callbacks all update and
        // repost this one object.
        val loadingState = SportGpsEndState(loading = true)
        viewModelScope.launch {
            // A failure that is not an SQDException is reported with a default SQDError. Either
            // way the state is marked finished with loading cleared, and then the throwable is
            // logged.
            activityUseCase.getGpsDetails(activityId, id).collectFlow(
                onStart = {
                    mutableState.postValue(loadingState)
                },
                onSuccess = {
                    isGpsAvailable = it.gpsTrace.size > 0
                    loadingState.activityGps = it.toActivityGpsDetailsPresentationEntity(
                        preferences,
                        resourcesManager
                    )
                    loadingState.loading = false
                    mutableState.postValue(loadingState)
                },
                onError = {
                    val error = (it as? SQDException)?.error ?: SQDError()
                    loadingState.error = error
                    loadingState.loading = false
                    loadingState.finish = true
                    mutableState.postValue(loadingState)
                    SQRLogger.logThrowable(it)
                }, onCompletion = {}
            )
        }
    }

    fun getCameraLatLngBounds(gpsTrace: List<LatLng>) {
        viewModelScope.launch {
            // The nullable accumulators mean no point has been seen yet, so the first point seeds
            // all four extremes.
            var minLatitude: Double? = null
            var minLongitude: Double? = null
            var maxLongitude: Double? = null
            var maxLatitude: Double? = null
            gpsTrace.forEach {
                maxLatitude = if (maxLatitude != null) max(it.latitude, maxLatitude!!) else it.latitude
                minLatitude = if (minLatitude != null) min(it.latitude, minLatitude!!) else it.latitude
                maxLongitude = if (maxLongitude != null) max(it.longitude, maxLongitude!!) else it.longitude
                minLongitude = if (minLongitude != null) min(it.longitude, minLongitude!!) else it.longitude
            }

            // For a trace of (1.0, 2.0) and (3.0, 0.5), the corners become southwest (1.0, 0.5)
            // and northeast (3.0, 2.0).
            Utils.ifNonNull4(
                minLatitude,
                minLongitude,
                maxLatitude,
                maxLongitude
            ) { minLatitude, minLongitude, maxLatitude, maxLongitude ->
                val bounds = LatLngBounds(
                    LatLng(minLatitude, minLongitude),
                    LatLng(maxLatitude, maxLongitude)
                )
                // Posted on its own, so loading, error, details and finish take their defaults in
                // this state.
                mutableState.postValue(SportGpsEndState(cameraLatLngBounds = bounds))
            }
        }
    }

    fun trackPerformanceView() {
        analyticsUseCase.trackView(SQDAnalyticsView.PERFORMANCE)
    }

}
