/*
 * A team's ranking entry: points, a nullable rank and its medals.
 */
package co.seldarel.squadr.presentation.entities.ranking

data class RankingTeamPresentationEntity (
    val id: String,
    val name: String,
    val image: String?,
    val points: Int,
    val rank: Int?,
    val medals: List<RankingMedalPresentationEntity>
)
