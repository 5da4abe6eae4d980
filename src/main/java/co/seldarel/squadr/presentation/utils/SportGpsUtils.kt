/*
 * Supplies the location request and polyline styling for GPS sport tracking maps. stylePolyline
 * reads the tracking state stored in the polyline's tag and sets color, width, caps and dash
 * pattern from it.
 */
package co.seldarel.squadr.presentation.utils

import android.graphics.Color
import co.seldarel.squadr.common.entities.sport.SportGpsLocationState
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.RoundCap

object SportGpsUtils {
    private val dashPattern = listOf<PatternItem>(Dot(), Gap(14f))

    /**
     * Both intervals are 100 ms, and an update also needs at least one metre of movement.
     */
    fun createLocationRequest(): LocationRequest {
        return LocationRequest.create().apply {
            setInterval(100L)
            setFastestInterval(100L)
            setPriority(100)
            setSmallestDisplacement(1f)
        }
    }

    fun stylePolyline(polyline: Polyline, resourcesManager: ResourcesManager?) {
        // A missing tag, or one that is not a SportGpsLocationState, gives null; like PAUSE, that
        // draws a transparent solid line.
        val gpsLocationState = polyline.tag as? SportGpsLocationState
        val strokeColor = when (gpsLocationState) {
            SportGpsLocationState.START,
            SportGpsLocationState.RESUME,
            SportGpsLocationState.NO_GPS -> resourcesManager?.defaultSurfaceColor ?: Color.BLACK
            SportGpsLocationState.PAUSE -> Color.TRANSPARENT
            else -> Color.TRANSPARENT
        }

        polyline.setStartCap(RoundCap())
        polyline.setEndCap(RoundCap())
        polyline.setWidth(14f)
        polyline.setColor(strokeColor)
        polyline.setJointType(2)
        // Only NO_GPS is dotted; passing null clears any pattern left from an earlier styling of
        // the same polyline.
        polyline.setPattern(if (gpsLocationState == SportGpsLocationState.NO_GPS) dashPattern else null)
    }
}
