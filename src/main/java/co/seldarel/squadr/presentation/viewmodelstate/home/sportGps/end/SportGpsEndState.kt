/*
 * Holds one snapshot of the GPS activity end screen: loading and finish flags, an error, the
 * loaded activity details and the map camera bounds.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.end

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.activity.ActivityGpsDetailsPresentationEntity

import com.google.android.gms.maps.model.LatLngBounds

data class SportGpsEndState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var activityGps: ActivityGpsDetailsPresentationEntity? = null,
    var finish: Boolean = false,
    var cameraLatLngBounds: LatLngBounds? = null
)
