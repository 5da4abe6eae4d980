/*
 * Maps team search results to presentation entities, formatting member counts against the capacity
 * stored in preferences.
 */
package co.seldarel.squadr.presentation.mappers.team

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.entities.team.TeamSearchDomainEntity
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity

/**
 * With stored capacity 12 and 5 members usersCount is "05/12"; with no stored capacity it falls
 * back to 0, giving "5/0".
 */
fun TeamSearchDomainEntity.toPresentation(preferences: SQRPreferences) = TeamSearchPresentationEntity(
        id = id,
        name = name,
        isPrivate = isPrivate,
        image = image,
        users = users.joinToString(", "),
        usersCount = "${nbMembers.toString().padStart(((preferences.all["space_team_capacity"] as Int?) ?: 0).toString().length, '0')}/${(preferences.all["space_team_capacity"] as Int?) ?: 0}"
    )

fun List<TeamSearchDomainEntity>.toPresentationList(preferences: SQRPreferences) = map { it.toPresentation(preferences) }
