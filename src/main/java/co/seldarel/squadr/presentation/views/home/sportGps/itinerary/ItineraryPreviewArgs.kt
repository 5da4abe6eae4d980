/*
 * Rebuilds the itinerary preview screen's navigation arguments from a Bundle, and requires a
 * non-null entry under the key "searchAddress". fromBundle checks three things in order: the key
 * is present, the entity type is Parcelable or Serializable, and the stored value is not null.
 * Each failed check throws instead of returning partial arguments.
 */
package co.seldarel.squadr.presentation.views.home.sportGps.itinerary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.seldarel.squadr.presentation.entities.SearchAddressPresentationEntity
import java.io.Serializable

data class ItineraryPreviewArgs(
    val searchAddress: SearchAddressPresentationEntity
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItineraryPreviewArgs {
            // The Bundle needs this module's class loader to rebuild the stored entity from its
            // parcelled form.
            bundle.classLoader = ItineraryPreviewArgs::class.java.classLoader
            val __searchAddress : SearchAddressPresentationEntity?
            if (bundle.containsKey("searchAddress")) {
                // This test is on the entity class, not on the stored value. A type that
                // implements neither interface fails here, even when a value is present.
                if (Parcelable::class.java.isAssignableFrom(SearchAddressPresentationEntity::class.java) || Serializable::class.java.isAssignableFrom(SearchAddressPresentationEntity::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException.
                    __searchAddress = bundle.get("searchAddress") as SearchAddressPresentationEntity?
                    if (__searchAddress == null) {
                        throw IllegalArgumentException("Argument \"searchAddress\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchAddressPresentationEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchAddress\" is missing and does not have an android:defaultValue")
            }
            return ItineraryPreviewArgs(__searchAddress)
        }
    }
}
