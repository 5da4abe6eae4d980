/*
 * Builds the screen model for one user's stats from the domain entity, using preferences and
 * resources for text and units. The boost line, the two flags tied to isMainUser and the
 * per-activity rows are derived here. Everything else is copied across unchanged.
 */
package co.seldarel.squadr.presentation.mappers.user.stats

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.entities.user.UserStatsDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.user.UserStatsPresentationEntity
import co.seldarel.squadr.presentation.mappers.user.stats.activity.toUserActivityStatsPresentationEntities
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun UserStatsDomainEntity.toUserStatsPresentationEntity(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager,
    isMainUser : Boolean
): UserStatsPresentationEntity {
    // The display name is built from firstName and lastName joined by a single space.
    val displayName = "${firstName} ${lastName}"
    // The boost text exists only when someone has boosted the user, otherwise it is null. For
    // example, boostedBy ["Ann", "Bo"] fills the resource format with 2 and "Ann & Bo".
    val boostText = if (boostedBy.isNotEmpty()) String.format(
        resourcesManager.getString(R.string.boosted_by_count),
        boostedBy.size,
        boostedBy.joinToString(" & ")
    ) else null
    // The main user is never shown as boostable, and the last flag is true only for other users. A
    // null activities list stays null rather than becoming empty.
    return UserStatsPresentationEntity(
        id,
        displayName,
        image,
        teamId,
        teamName,
        totalPoints,
        isActivityPublic,
        boostText,
        if (isMainUser) false else isBoostable,
        activities?.toUserActivityStatsPresentationEntities(preferences, resourcesManager),
        entityName,
        !isMainUser)
}
