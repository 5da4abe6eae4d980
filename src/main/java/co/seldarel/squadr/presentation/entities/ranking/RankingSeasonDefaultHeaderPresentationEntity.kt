/*
 * Text and medal images for the default season ranking header; either image may be null.
 */
package co.seldarel.squadr.presentation.entities.ranking

data class RankingSeasonDefaultHeaderPresentationEntity (
    val title: String,
    val description: String,
    val medalImage: String?,
    val defaultMedalImage: String?
)
