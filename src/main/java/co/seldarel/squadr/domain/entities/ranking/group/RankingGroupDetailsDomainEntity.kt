/*
 * Holds one group's name, points and rank; rank may be null when absent.
 */
package co.seldarel.squadr.domain.entities.ranking.group

data class RankingGroupDetailsDomainEntity(
    val name: String,
    val points: Int,
    val rank: Int?
)
