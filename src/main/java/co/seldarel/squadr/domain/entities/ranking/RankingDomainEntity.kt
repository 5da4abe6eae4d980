/*
 * Ranking result holding a nullable rank plus lists of teams and medals.
 */
package co.seldarel.squadr.domain.entities.ranking

data class RankingDomainEntity(
    val rank: Int?,
    val teams: List<RankingTeamDomainEntity>,
    val medals: List<RankingMedalDomainEntity>,
)
