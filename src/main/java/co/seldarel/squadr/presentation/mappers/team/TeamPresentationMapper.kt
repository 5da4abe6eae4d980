package co.seldarel.squadr.presentation.mappers.team

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.entities.team.TeamDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity
import co.seldarel.squadr.presentation.formatNumber
import co.seldarel.squadr.presentation.mappers.user.information.toPresentation
import co.seldarel.squadr.presentation.utils.ResourcesManager

/**
 * Users are listed by points, highest first, while members keeps the original order.
 * membersCountFormat pads the member count to the width of capacity, e.g. 3 users and capacity
 * "10" give "03/10"; isFull needs capacity to be numeric text.
 */
fun TeamDomainEntity.mapToPresentation(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
) = TeamPresentationEntity(
        id = id,
        name = name,
        imageURL = imageURL,
        `private` = `private`,
        code = code,
        users = users.sortedByDescending { it.points }.toPresentation(preferences, resourcesManager),
        members = users.joinToString(", ") { it.firstName },
        capacity = capacity,
        membersCount = users.size,
        membersCountFormat = "${users.size.toString().padStart(capacity.length, '0')}/$capacity",
        isFull = users.size == capacity.toInt(),
        captainId = captainId,
        rank = rank?.let {
            // A null rank shows the l3 text instead of a formatted number.
            String.format(resourcesManager.getString(R.string.k3), it.toInt().formatNumber(resourcesManager.locale))
        } ?: resourcesManager.getString(R.string.l3),
        totalPoints = resourcesManager.formatQuantityString(R.plurals.g, totalPoints, totalPoints)
    )
