/*
 * Adapts a payload-aware bind callback typed on RankingChallengeNotStartedViewHolder to Kiel's
 * generic signature for RankingChallengeNotStarted pager items.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class NotStartedPayloadForwarder(
    private val function: (
        RankingView.RankingChallengeNotStartedViewHolder,
        Int,
        RankingPagerAdapterState.RankingChallengeNotStarted,
        List<Any>
    ) -> Unit
) : (RecyclerViewHolder<RankingPagerAdapterState.RankingChallengeNotStarted>, Int, RankingPagerAdapterState.RankingChallengeNotStarted, List<Any>) -> Unit {
    override fun invoke(
        viewHolder: RecyclerViewHolder<RankingPagerAdapterState.RankingChallengeNotStarted>,
        position: Int,
        item: RankingPagerAdapterState.RankingChallengeNotStarted,
        payloads: List<Any>
    ) = function(viewHolder as RankingView.RankingChallengeNotStartedViewHolder, position, item, payloads)

}
