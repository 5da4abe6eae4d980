/*
 * Converts a ranking-group result to the domain layer by copying rank and mapping groups with the
 * List<GroupDataEntity> extension in this package.
 */
package co.seldarel.squadr.data.mappers.ranking.group

import co.seldarel.squadr.data.entities.ranking.group.RankingGroupDataEntity
import co.seldarel.squadr.domain.entities.ranking.group.RankingGroupDomainEntity

fun RankingGroupDataEntity.toDomainEntity(): RankingGroupDomainEntity {
    return RankingGroupDomainEntity(
        rank = rank,
        groups = groups.toDomainEntities()
    )
}
