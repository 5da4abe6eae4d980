package co.seldarel.squadr.presentation.mappers.team

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.entities.team.TeamDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity
import co.seldarel.squadr.presentation.formatNumber
import co.seldarel.squadr.presentation.mappers.user.information.toPresentationList
import co.seldarel.squadr.presentation.utils.ResourcesManager

/**
 * Members are listed by points, highest first, while memberNames keeps the original order. nbSlots
 * pads the member count to the width of capacity, e.g. 3 users and capacity "10" give "03/10";
 * isTeamFull needs capacity to be numeric text.
 */
fun TeamDomainEntity.mapToPresentation(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
) = TeamPresentationEntity(
        id = id,
        name = name,
        imageUrl = imageUrl,
        isPrivate = isPrivate,
        teamCode = code,
        members = users.sortedByDescending { it.points }.toPresentationList(preferences, resourcesManager),
        memberNames = users.joinToString(", ") { it.firstName },
        teamCapacity = capacity,
        memberCount = users.size,
        nbSlots = "${users.size.toString().padStart(capacity.length, '0')}/$capacity",
        isTeamFull = users.size == capacity.toInt(),
        adminId = captainId,
        teamRank = rank?.let {
            // A null rank shows the l3 text instead of a formatted number.
            String.format(resourcesManager.getString(R.string.k3), it.toInt().formatNumber(resourcesManager.locale))
        } ?: resourcesManager.getString(R.string.l3),
        totalPointsPlural = resourcesManager.formatQuantityString(R.plurals.g, totalPoints, totalPoints)
    )
