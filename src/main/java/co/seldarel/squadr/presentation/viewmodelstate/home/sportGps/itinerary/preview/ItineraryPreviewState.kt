/*
 * Defines the states an itinerary preview screen can receive: navigation signals, loading, a
 * resolved start location with place, or an error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview

import co.seldarel.squadr.common.entities.SQDError

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

sealed class ItineraryPreviewState {
    object Back : ItineraryPreviewState()
    object Close : ItineraryPreviewState()
    object Loading : ItineraryPreviewState()
    class SetAddress(val startLocation: LatLng, val place: Place) : ItineraryPreviewState()
    /**
     * The error value starts as null and can be changed only from inside this class.
     */
    class Error protected constructor() : ItineraryPreviewState() {
        var error: SQDError? = null
            private set
    }
}
