/*
 * Carries a group's name, points and rank as display strings, where rank may be null.
 */
package co.seldarel.squadr.presentation.entities.ranking.group

data class RankingGroupDetailsPresentationEntity(
    val name: String,
    val points: String,
    val rank: String?,
)
