/*
 * Pairs a rank string with a list of the ranking adapter's group items.
 */
package co.seldarel.squadr.presentation.entities.ranking.group

import co.seldarel.squadr.presentation.views.team.ranking.RankingAdapterState.RankingGroupItem

data class RankingGroupPresentationEntity(
    val rank: String,
    val groups: List<RankingGroupItem>,
)
