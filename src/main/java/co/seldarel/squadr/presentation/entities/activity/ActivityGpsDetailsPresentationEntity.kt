/*
 * Holds the display-ready text for one GPS-tracked activity, the route as map coordinates, and a
 * flag for mile units.
 */
package co.seldarel.squadr.presentation.entities.activity

import com.google.android.gms.maps.model.LatLng

data class ActivityGpsDetailsPresentationEntity (
    val type: String,
    val points: String,
    val distance: String,
    val duration: String,
    val elevation: String,
    val gpsTrace: List<LatLng>,
    val pace: String,
    val speed: String,
    val isMiles: Boolean
)
