/*
 * Reduces a group domain entity to a presentation entity of its id and name; the list form maps
 * each element in order.
 */
package co.seldarel.squadr.presentation.mappers.ranking.group

import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity
import co.seldarel.squadr.presentation.entities.ranking.group.GroupPresentationEntity

fun GroupDomainEntity.toPresentation(): GroupPresentationEntity {
    return GroupPresentationEntity(id, name)
}

fun List<GroupDomainEntity>.toPresentationList(): List<GroupPresentationEntity> = this.map { it.toPresentation() }
