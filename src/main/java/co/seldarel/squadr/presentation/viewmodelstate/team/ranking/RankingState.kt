/*
 * Sealed set of states for ranking views: loading, cleared, failed with an SQDError, or one of
 * four success cases. Each success case pairs the ranking spec with the pager adapter state it
 * fills, so a `when` over these types can be exhaustive. The four success cases differ only in
 * which adapter pages they carry.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.ranking

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.ranking.RankingSpecPresentationEntity
import co.seldarel.squadr.presentation.views.team.ranking.RankingPagerAdapterState

sealed class RankingState {
    
    object Loading: RankingState()
    object Clear: RankingState()
    class Error(val error:SQDError):RankingState()
    
    class RankingChallengeNotStartedSuccess (
        val rankingSpec: RankingSpecPresentationEntity,
        val ranking: RankingPagerAdapterState.RankingChallengeNotStarted
    ): RankingState()

    class RankingSeasonOnlySuccess(
        val rankingSpec: RankingSpecPresentationEntity,
        val ranking: RankingPagerAdapterState.RankingSaison2
    ): RankingState()

    class RankingGlobalOnlySuccess(
        val rankingSpec: RankingSpecPresentationEntity,
        val ranking: RankingPagerAdapterState.RankingGlobal2
    ): RankingState()

    /**
     * The Pair holds the season page first and the global page second, so both pages come from one
     * state.
     */
    class RankingMultiSeasonSuccess(
        val rankingSpec: RankingSpecPresentationEntity,
        val ranking: Pair<RankingPagerAdapterState.RankingSaison2,RankingPagerAdapterState.RankingGlobal2>
    ) : RankingState()
}
