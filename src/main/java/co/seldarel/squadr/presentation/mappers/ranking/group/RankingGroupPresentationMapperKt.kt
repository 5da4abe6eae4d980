/*
 * Builds a ranking group entity from the group's own rank as locale text and its member groups as
 * adapter rows.
 */
package co.seldarel.squadr.presentation.mappers.ranking.group

import co.seldarel.squadr.domain.entities.ranking.group.RankingGroupDomainEntity
import co.seldarel.squadr.presentation.entities.ranking.group.RankingGroupPresentationEntity
import co.seldarel.squadr.presentation.formatWithLocale
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.team.ranking.RankingAdapterState

fun RankingGroupDomainEntity.toPresentation(resourcesManager: ResourcesManager): RankingGroupPresentationEntity {
    val rankText = rank?.formatWithLocale(resourcesManager.locale) ?: ""
    // Groups without a rank are dropped before sorting by rank ascending, then each is formatted
    // and wrapped as a RankingGroupItem row.
    val groupsEntities = this.groups.filter { it.rank != null }.sortedBy { it.rank }.toPresentationList(resourcesManager).map { RankingAdapterState.RankingGroupItem(it) }
    return RankingGroupPresentationEntity(rankText, groupsEntities)
}
