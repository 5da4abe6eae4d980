/*
 * Plain class holding the global ranking header's text and optional team.
 */
package co.seldarel.squadr.presentation.entities.ranking

class RankingGlobalDefaultHeaderPresentationEntity (
    val title: String,
    val description: String,
    val team: RankingTeamPresentationEntity?
)
