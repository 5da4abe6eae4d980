/*
 * Lists the states the itinerary search screen moves through: closing, loading, a fresh list of
 * address matches, or an error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.search

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.SearchAddressPresentationEntity

sealed class SearchItineraryState {
    object Close : SearchItineraryState()
    object Loading : SearchItineraryState()
    class UpdateSearch(val addresses: List<SearchAddressPresentationEntity>) : SearchItineraryState()
    class Error(val error: SQDError) : SearchItineraryState()
}
