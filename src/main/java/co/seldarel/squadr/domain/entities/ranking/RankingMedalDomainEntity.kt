/*
 * Describes one medal with a minimal rank, colour and name, and a required defaultImage beside the
 * nullable image.
 */
package co.seldarel.squadr.domain.entities.ranking

data class RankingMedalDomainEntity(
    val id: String,
    val minimalRank: Int,
    val image: String?,
    val defaultImage: String,
    val color: String,
    val name: String,
    val description: String,
)
