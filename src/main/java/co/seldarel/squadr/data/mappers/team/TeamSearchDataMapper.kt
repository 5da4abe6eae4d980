package co.seldarel.squadr.data.mappers.team

import co.seldarel.squadr.data.entities.team.TeamSearchDataEntity
import co.seldarel.squadr.domain.entities.team.TeamSearchDomainEntity

fun TeamSearchDataEntity.toDomain(): TeamSearchDomainEntity {
    return TeamSearchDomainEntity(
            id = id,
            name = name,
            users = users,
            isPrivate = isPrivate,
            nbMembers = nbMembers,
            image = image
    )
}

/**
 * Element order is kept; an empty list gives an empty list.
 */
fun List<TeamSearchDataEntity>.toDomainList(): List<TeamSearchDomainEntity> {
    return map { it.toDomain() }
}
