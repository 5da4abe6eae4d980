/*
 * Value holder for a group ranking header's title and description.
 */
package co.seldarel.squadr.presentation.entities.ranking

data class RankingGroupHeaderPresentationEntity (
    val title: String,
    val description: String
)
