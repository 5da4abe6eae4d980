/*
 * Builds the navigation action from the search screen to the itinerary preview. The chosen address
 * goes into a Bundle under "searchAddress", the same key that ItineraryPreviewArgs.fromBundle
 * reads back. Both the outer constructor and the action class are private, so callers can only get
 * the action as a NavDirections through actionToItineraryPreview.
 */
package co.seldarel.squadr.presentation.views.home.sportGps.itinerary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.SearchAddressPresentationEntity
import java.io.Serializable

class SearchItineraryViewDirections private constructor() {
    private data class NavToItineraryPreview(
        val searchAddress: SearchAddressPresentationEntity
    ) : NavDirections {
        override fun getArguments() : Bundle {
            val result = Bundle()
            // Parcelable is checked first, so an entity that implements both interfaces is stored
            // with putParcelable. The check is on the class and is repeated each time the
            // arguments are built.
            if (Parcelable::class.java.isAssignableFrom(SearchAddressPresentationEntity::class.java)) {
                result.putParcelable("searchAddress", this.searchAddress)
            } else if (Serializable::class.java.isAssignableFrom(SearchAddressPresentationEntity::class.java)) {
                result.putSerializable("searchAddress", this.searchAddress as Serializable)
            } else {
                throw UnsupportedOperationException(SearchAddressPresentationEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun getActionId() : Int {
            // The NavController looks up this action id in the navigation graph to find the
            // destination.
            return R.id.R0
        }
    }

    companion object {
        fun actionToItineraryPreview(searchAddress: SearchAddressPresentationEntity): NavDirections = NavToItineraryPreview(searchAddress)
    }
}
