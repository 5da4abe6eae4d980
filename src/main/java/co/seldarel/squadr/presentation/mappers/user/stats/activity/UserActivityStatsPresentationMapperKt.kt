/*
 * Turns activity stats into display rows. The list function maps each element through the
 * single-item function, which resolves distance units from preferences and locale. It then formats
 * the activity's value according to its type.
 */
package co.seldarel.squadr.presentation.mappers.user.stats.activity

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.entities.user.UserActivityStatsDomainEntity
import co.seldarel.squadr.presentation.entities.user.UserActivityStatsPresentationEntity
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun UserActivityStatsDomainEntity.toUserActivityStatsPresentationEntity(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): UserActivityStatsPresentationEntity {
    // Units are looked up again for every item, so a list mapping repeats this lookup once per
    // element.
    val distanceUnits = DistanceUnits.fromPreferences(preferences, resourcesManager.locale)
    // Only GPS-type activities get a locale-aware distance string built from the value as a
    // double. Every other type shows the raw value's toString.
    return UserActivityStatsPresentationEntity(
        id,
        type,
        points,
        if (type == ActivityType.GPS.value) DistanceFormatter.formatDistanceWithLocale(
            resourcesManager.locale,
            value.toDouble(),
            distanceUnits
        ) else value.toString(),
        title,
        isHistoryEmpty
    )
}

fun List<UserActivityStatsDomainEntity>.toUserActivityStatsPresentationEntities(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): List<UserActivityStatsPresentationEntity> {
    // Order and size match the input list.
    return map { it.toUserActivityStatsPresentationEntity(preferences, resourcesManager) }
}
