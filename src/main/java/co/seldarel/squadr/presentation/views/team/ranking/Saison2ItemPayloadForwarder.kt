/*
 * Adapts a payload-aware bind callback on RankingSaison2ViewHolder to Kiel's generic four-argument
 * signature for RankingSaison2 pager items.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class Saison2ItemPayloadForwarder(
    private val function: (
        RankingView.RankingSaison2ViewHolder,
        Int,
        RankingPagerAdapterState.RankingSaison2,
        List<Any>
    ) -> Unit
) : (RecyclerViewHolder<RankingPagerAdapterState.RankingSaison2>, Int, RankingPagerAdapterState.RankingSaison2, List<Any>) -> Unit {
    override fun invoke(
        viewHolder: RecyclerViewHolder<RankingPagerAdapterState.RankingSaison2>,
        position: Int,
        item: RankingPagerAdapterState.RankingSaison2,
        payloads: List<Any>
    ) = function(viewHolder as RankingView.RankingSaison2ViewHolder, position, item, payloads)

}
