/*
 * Maps a user's domain record to its presentation form. It resolves distance units from
 * preferences and builds display strings for boosts and points. All other fields are copied
 * unchanged.
 */
package co.seldarel.squadr.presentation.mappers.user.information

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.domain.entities.user.UserDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun UserDomainEntity.toPresentation(preferences: SQRPreferences, resourcesManager: ResourcesManager): UserPresentationEntity {
    //Units
    val units = DistanceUnits.fromPreferences(preferences, resourcesManager.locale)
    return UserPresentationEntity(
            id,
            photoURL,
            firstName,
            lastName,
            fullName,
            isActivityPublic,
            "x$boostCount",
            boostCount,
            isBoostable,
            isCaptain,
            languageCode,
            units,
            teamId,
            teamName,
            resourcesManager.formatQuantityString(R.plurals.points, points, points),
            entityId
    )
}


fun List<UserDomainEntity>.toPresentation(preferences: SQRPreferences, resourcesManager: ResourcesManager) = map {
    it.toPresentation(preferences, resourcesManager)
}
