/*
 * Builds the display strings for a team's activity statistics from domain entries and the user's
 * unit preferences. The title is a named string resource filled with the formatted value. The
 * points count uses a plural resource.
 */
package co.seldarel.squadr.presentation.mappers.team.stats

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.entities.team.TeamActivityStatsDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.team.TeamActivityStatsPresentationEntity
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun TeamActivityStatsDomainEntity.toPresentation(preferences: SQRPreferences, resourcesManager: ResourcesManager): TeamActivityStatsPresentationEntity {

    // The unit system is resolved from preferences and the resource locale once per entry.
    val units = DistanceUnits.fromPreferences(preferences, resourcesManager.locale)

    // Only GPS entries have their value formatted as a distance in the chosen units. Every other
    // type shows the raw value as text.
    val formattedTitle =
            if (type == ActivityType.GPS.value)
                DistanceFormatter.formatDistanceWithLocale(resourcesManager.locale, this.value.toDouble(), units)
            else
                this.value.toString()


    // The resource found by the name in title must hold a format slot for formattedTitle. points
    // is passed twice: once to choose the plural form, once as the format argument.
    return TeamActivityStatsPresentationEntity(
            String.format(resourcesManager.getStringByName(title), formattedTitle),
            resourcesManager.formatQuantityString(R.plurals.points, this.points, this.points)
    )
}

fun List<TeamActivityStatsDomainEntity>.toPresentation(preferences: SQRPreferences, resourcesManager: ResourcesManager) = map {
    it.toPresentation(preferences, resourcesManager)
}
