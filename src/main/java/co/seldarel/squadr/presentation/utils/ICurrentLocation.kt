/*
 * Callback contract for the outcome of a one-shot current-location request.
 */
package co.seldarel.squadr.presentation.utils

import com.google.android.gms.maps.model.LatLng

interface ICurrentLocation {
    fun onLocation(position: LatLng)
    fun onLocationError(exception: Exception)
}
