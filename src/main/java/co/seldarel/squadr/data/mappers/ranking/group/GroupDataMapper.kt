/*
 * Copies a group's id and name from the data layer to the domain layer, either for one group or
 * for a list in order.
 */
package co.seldarel.squadr.data.mappers.ranking.group

import co.seldarel.squadr.data.entities.ranking.group.GroupDataEntity
import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity

fun GroupDataEntity.toDomainEntity(): GroupDomainEntity {
    return GroupDomainEntity(
        id = id,
        name = name
    )
}

/**
 * RankingGroupDataMapper uses this overload to map its groups.
 */
fun List<GroupDataEntity>.toDomainEntities(): List<GroupDomainEntity> {
    return map { it.toDomainEntity() }
}
