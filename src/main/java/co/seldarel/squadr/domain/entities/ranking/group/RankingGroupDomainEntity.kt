/*
 * Pairs a nullable rank with a list of per-group details entries.
 */
package co.seldarel.squadr.domain.entities.ranking.group

data class RankingGroupDomainEntity(
    val rank: Int?,
    val groups: List<RankingGroupDetailsDomainEntity>
)
