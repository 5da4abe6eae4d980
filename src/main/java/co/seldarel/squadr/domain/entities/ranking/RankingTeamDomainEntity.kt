/*
 * One ranked team with points, a nullable rank and image, and its own list of medal entities.
 */
package co.seldarel.squadr.domain.entities.ranking

data class RankingTeamDomainEntity(
    val id: String,
    val name: String,
    val image: String?,
    val points: Int,
    val rank: Int?,
    val medals: List<RankingMedalDomainEntity>
)
