/*
 * Copies the name, points and rank of a group's ranking details from the data layer to the domain
 * layer.
 */
package co.seldarel.squadr.data.mappers.ranking.group

import co.seldarel.squadr.data.entities.ranking.group.RankingGroupDetailsDataEntity
import co.seldarel.squadr.domain.entities.ranking.group.RankingGroupDetailsDomainEntity

fun RankingGroupDetailsDataEntity.toDomainEntity(): RankingGroupDetailsDomainEntity {
    return RankingGroupDetailsDomainEntity(
        name = name,
        points = points,
        rank = rank
    )
}

/**
 * Shares its name with the GroupDataEntity list extension in this package. Kotlin picks between
 * them by the list's element type.
 */
fun List<RankingGroupDetailsDataEntity>.toDomainEntities(): List<RankingGroupDetailsDomainEntity> {
    return map { it.toDomainEntity() }
}
