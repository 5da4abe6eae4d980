/*
 * Maps GPS history domain entities to list-row presentation entities, one row per element. The
 * activity type resolved from each entry's raw type value decides how its date and value are
 * formatted. The points text depends only on the points count. The id and raw type pass through
 * unchanged.
 */
package co.seldarel.squadr.presentation.mappers.activity.history.gps

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.entities.activity.history.ActivityGpsHistoryDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.activity.history.ActivityGpsHistoryPresentationEntity
import co.seldarel.squadr.presentation.formatDate
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun List<ActivityGpsHistoryDomainEntity>.toActivityGpsHistoryPresentationEntities(
    resourcesManager: ResourcesManager,
    preferences: SQRPreferences
): List<ActivityGpsHistoryPresentationEntity> {
    return map { it.toActivityGpsHistoryPresentationEntity(resourcesManager, preferences) }
}


fun ActivityGpsHistoryDomainEntity.toActivityGpsHistoryPresentationEntity(
    resourcesManager: ResourcesManager,
    preferences: SQRPreferences
): ActivityGpsHistoryPresentationEntity {
    val units = DistanceUnits.fromPreferences(preferences, resourcesManager.locale)
    val activityType = ActivityType.fromValue(type)
    // GPS entries show the weekday, day/month and time, while every other type shows only the
    // weekday and day/month, both in the resources manager locale.
    val formattedDate =
        if (activityType == ActivityType.GPS) date.toDate().formatDate("E dd/MM - HH:mm", resourcesManager.locale)
        else date.toDate().formatDate("E dd/MM", resourcesManager.locale)
    // Zero or negative points produce an empty string instead of a plural label.
    val formattedGeneratedPoints = if (points > 0) resourcesManager.formatQuantityString(R.plurals.g, points, points) else ""
    // GPS values are formatted as distances in the preferred units, WALK values fill the K2 string
    // resource, and any other type shows the raw value.
    val formattedValue = when (activityType) {
        ActivityType.GPS -> DistanceFormatter
            .formatDistanceWithLocale(resourcesManager.locale, value.toDouble(), units)

        ActivityType.WALK -> String.format(resourcesManager.getString(R.string.K2), value)
        else -> value.toString()
    }

    return ActivityGpsHistoryPresentationEntity(
        id = id,
        type = type,
        date = formattedDate,
        value = formattedValue,
        points = formattedGeneratedPoints,
    )
}
