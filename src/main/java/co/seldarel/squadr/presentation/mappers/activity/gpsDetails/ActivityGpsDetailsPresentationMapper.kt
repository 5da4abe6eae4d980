/*
 * Builds the display model for one GPS activity's details from its domain entity. Distance units
 * come from preferences and the resources manager locale. The imperial flag derived from them
 * drives the speed text, the pace text and the isMiles field. Distance and elevation both go
 * through DistanceFormatter with the same units. Duration, speed and pace go through
 * DistanceUtils, and the route becomes a list of LatLng points.
 */
package co.seldarel.squadr.presentation.mappers.activity.gpsDetails

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.isImperial
import co.seldarel.squadr.domain.entities.activity.ActivityGpsDetailsDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.activity.ActivityGpsDetailsPresentationEntity
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.DistanceUtils
import co.seldarel.squadr.presentation.utils.ResourcesManager

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

fun ActivityGpsDetailsDomainEntity.toActivityGpsDetailsPresentationEntity(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): ActivityGpsDetailsPresentationEntity {
    val distanceUnits = DistanceUnits.fromPreferences(preferences, resourcesManager.locale)
    val isImperialUnits = distanceUnits.isImperial()

    // The points count both selects the plural form and fills its placeholder, and the result is
    // prefixed with a plus sign.
    val formattedGeneratedPoints =
        "+ ${resourcesManager.formatQuantityString(R.plurals.g, points, points)}"

    // Without recorded locations the trace is decoded from the encoded polyline
    val gpsTraceFormatted =
        if (gpsTrace.isEmpty()) {
            PolyUtil.decode(polyline)
        } else {
            gpsTrace.map {
                LatLng(it.latitude, it.longitude)
            }
        }

    val formattedDistance = DistanceFormatter
        .formatDistanceWithLocale(resourcesManager.locale, distance.toDouble(), distanceUnits)

    val formattedDuration = DistanceUtils.formatDuration(duration)

    // Elevation reuses the distance units and locale, so it switches between metric and imperial
    // together with the distance.
    val formattedElevation = DistanceFormatter
        .formatDistanceWithLocale(resourcesManager.locale, elevation.toDouble(), distanceUnits)

    val formattedSpeed = DistanceUtils.formatSpeed(speed, isImperialUnits)
    // Pace is derived from the distance as well as the speed, using the same imperial flag.
    val formattedPace = DistanceUtils.formatPace(distance.toDouble(), speed, isImperialUnits)

    return ActivityGpsDetailsPresentationEntity(
        type = type,
        points = formattedGeneratedPoints,
        distance = formattedDistance,
        duration = formattedDuration,
        elevation = formattedElevation,
        gpsTrace = gpsTraceFormatted,
        pace = formattedPace,
        speed = formattedSpeed,
        isMiles = isImperialUnits,
    )
}
