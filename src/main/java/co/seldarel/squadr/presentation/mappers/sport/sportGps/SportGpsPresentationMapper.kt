/*
 * Builds a GPS activity's presentation entity from the domain entity. The user's distance units
 * come from the preferences and the locale, and a single imperial flag drives the speed, pace and
 * stored unit choice. The duration is turned into whole seconds, and speed is taken from the
 * latest location or else averaged over the duration. A latest location is mapped only when
 * present.
 */
package co.seldarel.squadr.presentation.mappers.sport.sportGps

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.isImperial
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsDomainEntity
import co.seldarel.squadr.presentation.entities.sport.SportGpsPresentationEntity
import co.seldarel.squadr.presentation.mappers.sport.sportGpsLocation.SportGpsLocationPresentationMapper
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.DistanceUtils
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun SportGpsDomainEntity.toSportGpsPresentation(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): SportGpsPresentationEntity {
    val distanceUnits =
        DistanceUnits.fromPreferences(preferences, resourcesManager.locale)
    // Integer division truncates, so a duration of 90500 gives 90.
    val sec = (duration/1000).toInt()
    // Without a location speed, this averages distance over seconds. For example, 1000 over 200000
    // gives 5.0, and a zero duration gives 0.0 instead of dividing by zero.
    val speed = newLocation?.speed ?: if (duration > 0) distance / (duration / 1000.0) else 0.0
    val imperial = distanceUnits.isImperial()
    // A fresh location mapper is created per call, and the location field stays null when
    // newLocation is null.
    return SportGpsPresentationEntity(
        id,
        DistanceUtils.formatDuration(sec),
        DistanceFormatter.formatDistanceWithLocale(
            resourcesManager.locale,
            distance,
            distanceUnits
        ),
        DistanceUtils.formatSpeed(speed, imperial),
        DistanceUtils.formatPaceFromDuration(distance, sec, imperial),
        imperial,
        newLocation?.let { SportGpsLocationPresentationMapper().toOutput(it) }
    )

}
