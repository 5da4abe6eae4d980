/*
 * Sealed type for ranking content: a season ranking with an optional rank and medal, or a global
 * ranking with an optional team.
 */
package co.seldarel.squadr.presentation.entities.ranking

import co.seldarel.squadr.presentation.views.team.ranking.RankingAdapterState

sealed class RankingPresentationEntity {
    /**
     * Both variants carry the adapter rows in rankingList, so a list can be built without knowing
     * which variant it is.
     */
    data class RankingSeasonPresentationEntity(
        val rank: Int?,
        val medal: RankingMedalPresentationEntity?,
        val rankingList: List<RankingAdapterState>
    ) : RankingPresentationEntity()

    data class RankingGlobalPresentationEntity(
        val team: RankingTeamPresentationEntity?,
        val rankingList: List<RankingAdapterState>
    ) : RankingPresentationEntity()
}
