/*
 * Drives the itinerary address search. Each query is sent to the Places autocomplete API, and the
 * predictions come back as address entities in an UpdateSearch state. Choosing an address emits a
 * navigation event toward the preview screen, which then fetches that place by its ID. Closing and
 * ApiException failures are also posted on the state LiveData.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.SearchAddressPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.home.sportGps.itinerary.SearchItineraryViewDirections

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

class SearchItineraryStateViewModel(val resourcesManager: ResourcesManager, private val analyticsUseCase: AnalyticsUseCase) :
    BaseViewModel() {
    private val mutableState = MutableLiveData<SearchItineraryState>()
    val state: LiveData<SearchItineraryState> = mutableState

    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    fun findPredictions(placesClient: PlacesClient, query: String) {
        // A new session token is made for every query, so separate calls are not grouped into one
        // autocomplete session.
        val token = AutocompleteSessionToken.newInstance()
        val request =
            FindAutocompletePredictionsRequest.builder().setSessionToken(token).setQuery(query).build()
        placesClient.findAutocompletePredictions(request).addOnSuccessListener {
            onPredictionsFetched(this, it)
        }.addOnFailureListener {
            onPredictionsFailed(this, it)
        }
    }

    fun close() {
        mutableState.postValue(SearchItineraryState.Close)
    }

    fun navigateToAddress(searchAddress: SearchAddressPresentationEntity) {
        val directions = SearchItineraryViewDirections.actionToItineraryPreview(searchAddress)
        // This is set with value rather than postValue, so it must be called on the main thread,
        // where the observer is notified at once.
        navigationEvent.value = NavigationWithAnimation(directions)
    }

    fun trackViewSearch() {
        analyticsUseCase.trackView(SQDAnalyticsView.ITINERARY_SEARCH)
    }

    private fun onPredictionsFetched(
        model: SearchItineraryStateViewModel,
        response: FindAutocompletePredictionsResponse
    ) {
        // Each prediction keeps its place ID and full text, and passing null as the style gives
        // plain text with no highlighted spans. An empty response gives an empty list, which still
        // posts UpdateSearch.
        val results = response.autocompletePredictions.map {
            SearchAddressPresentationEntity(it.placeId, it.getFullText(null).toString())
        }
        model.mutableState.postValue(SearchItineraryState.UpdateSearch(results))
    }

    @Suppress("unused_parameter")
    private fun onPredictionsFailed(
        model: SearchItineraryStateViewModel,
        exception: Exception
    ) {
        // Only ApiException failures are logged and turned into an Error state, while any other
        // exception leaves the state unchanged.
        if (exception is ApiException) {
            SQRLogger.logThrowable(exception)
            model.mutableState.postValue(SearchItineraryState.Error(SQDError()))
        }
    }
}
