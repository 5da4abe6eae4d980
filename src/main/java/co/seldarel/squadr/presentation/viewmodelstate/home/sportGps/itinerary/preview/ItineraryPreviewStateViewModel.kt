/*
 * Backs the itinerary preview screen. The caller passes in a Places client, a chosen search
 * address and a start location, and the model fetches that place's details and publishes them as a
 * state. Back, Close and the fetched result all reach observers through the state LiveData via
 * postValue, so they can be issued from any thread. Analytics calls are passed straight to the
 * analytics use case.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.SearchAddressPresentationEntity
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ResourcesManager

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient

class ItineraryPreviewStateViewModel(
    val resourcesManager: ResourcesManager,
    val gpsManager: GpsManager,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Only this class writes the state, through postValue, while observers read the read-only
     * state view. If several values are posted before the main thread runs, only the last one is
     * delivered.
     */
    private val mutableState = MutableLiveData<ItineraryPreviewState>()
    val state: LiveData<ItineraryPreviewState> = mutableState

    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    fun fetchPlace(placesClient: PlacesClient, searchAddress: SearchAddressPresentationEntity, startLocation: LatLng) {
        // Only these three fields are requested, so the returned place has an ID, an address and
        // coordinates, but no other details.
        val placeFields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        val request = FetchPlaceRequest.builder(searchAddress.placeId, placeFields).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { onPlaceFetched(this, startLocation, it) }
            .addOnFailureListener { onPlaceFetchFailed(it) }
    }

    fun goBack() {
        mutableState.postValue(ItineraryPreviewState.Back)
    }

    fun close() {
        mutableState.postValue(ItineraryPreviewState.Close)
    }

    fun trackViewDetail() {
        analyticsUseCase.trackView(SQDAnalyticsView.ITINERARY_DETAIL)
    }

    fun trackEvent(event: SQDAnalyticsEvent) {
        analyticsUseCase.trackEvent(event)
    }

    private fun onPlaceFetched(
        model: ItineraryPreviewStateViewModel,
        startLocation: LatLng,
        response: FetchPlaceResponse
    ) {
        // Pairs the caller's start location with the fetched place, so a single state carries both
        // values the view needs.
        model.mutableState.postValue(ItineraryPreviewState.SetAddress(startLocation, response.place))
    }

    @Suppress("unused_parameter")
    private fun onPlaceFetchFailed(exception: Exception) {
        // Failures that are not an ApiException are dropped silently. No state is posted for any
        // failure, so the screen keeps its previous state.
        if (exception is ApiException) {
            SQRLogger.logThrowable(exception)
        }
    }
}
