/*
 * Drives the weather screen: onScreenStarted records an analytics view, then asks GpsManager for
 * the position if permission and location services allow it. The position feeds two WeatherUseCase
 * flows, air quality and forecast, which are combined, collected and mapped to presentation
 * entities. Each outcome, and back navigation too, is posted as a WeatherState through a private
 * MutableLiveData that is exposed read-only.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.WeatherUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.mappers.weather.toAirQualityPresentationEntity
import co.seldarel.squadr.presentation.mappers.weather.toWeatherForecastPresentationEntity
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ICurrentLocation
import co.seldarel.squadr.presentation.utils.ResourcesManager

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class WeatherStateViewModel (
    val resourcesManager: ResourcesManager,
    private val weatherUseCase: WeatherUseCase,
    private val gpsManager: GpsManager,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {
    private val mutableState = MutableLiveData<WeatherState>()
    /**
     * Exposed as LiveData so observers cannot post states; only this class writes mutableState.
     */
    val state: LiveData<WeatherState> get() {
        return mutableState
    }

    private fun requestCurrentLocation() {
        // Missing permission or disabled location returns silently, so no state is posted and no
        // Loading appears.
        if (!gpsManager.hasLocationPermissions() || !gpsManager.isLocationEnabled()) return
        gpsManager.requestCurrentLocation(object : ICurrentLocation {
            override fun onLocation(position: LatLng) {
                viewModelScope.launch {
                    val airFlow = weatherUseCase.getAirQualityForecast(position.latitude, position.longitude)
                    val weatherFlow = weatherUseCase.getWeatherForecast(position.latitude, position.longitude, resourcesManager.locale.toString())
                    // combine emits a pair only after both flows have emitted, then again whenever
                    // either emits, pairing it with the other's latest value.
                    val forecastFlow = airFlow.combine(weatherFlow) { airQuality, forecast -> Pair(airQuality, forecast) }
                    collectFlow(forecastFlow, {
                        mutableState.postValue(WeatherState.Loading)
                    }, {
                        mutableState.postValue(WeatherState.Success(it.first.toAirQualityPresentationEntity(resourcesManager), it.second.toWeatherForecastPresentationEntity(resourcesManager)))
                    }, {
                        // Failures that are not SQDException fall back to a default SQDError, so
                        // the Error state always carries one.
                        val error = (it as? SQDException)?.error ?: SQDError()
                        mutableState.postValue(WeatherState.Error(error))
                        SQRLogger.logThrowable(it)
                    })
                }
            }
            // Location failures are only logged, and the state is left unchanged.
            override fun onLocationError(exception: Exception) {
                SQRLogger.logThrowable(exception)
            }
        })
    }

    fun goBack() {
        // postValue queues the update to the main thread, so this also works when called off the
        // main thread.
        mutableState.postValue(WeatherState.Back)
    }

    fun onScreenStarted() {
        analyticsUseCase.trackView(SQDAnalyticsView.WEATHER)
        requestCurrentLocation()
    }
}
