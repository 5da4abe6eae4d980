/*
 * Describes a medal tied to a rank range, with an optional image and a fallback image.
 */
package co.seldarel.squadr.presentation.entities.ranking

data class RankingMedalPresentationEntity (
    val id: String,
    val minimalRank: Int,
    var maximalRank: Int,

    val image: String?,
    val defaultImage: String,
    val color: Int,

    val name: String,
    val description: String
)
