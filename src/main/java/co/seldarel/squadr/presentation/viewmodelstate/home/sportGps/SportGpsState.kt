/*
 * Holds the flags and navigation targets that the GPS sport screen reacts to, with every field
 * defaulting to off or null.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps

import co.seldarel.squadr.common.entities.SQDError

import com.google.android.gms.maps.model.LatLng

/**
 * Every field is a var except drawItinerary, so flags can be changed in place on an existing
 * instance.
 */
data class SportGpsState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var showBatteryPopup: Boolean = false,
    var showGpsBadSignalPopup: Boolean = false,
    var showShortDistancePopup: Boolean = false,
    val drawItinerary: List<LatLng>? = null,
    var drawCourse: Boolean = false,
    var goToSportGpsEndActivity: Pair<String, String>? = null,
    var goToMainActivity: Boolean = false,
    var goToItineraryCreationActivity: Pair<String, String>? = null,
    var isMiles: Boolean = false,
    var hideGpsSignalStatus: Boolean = false
)
