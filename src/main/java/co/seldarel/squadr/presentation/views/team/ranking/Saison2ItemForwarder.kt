/*
 * Adapts a bind callback typed on RankingSaison2ViewHolder to Kiel's generic holder, position and
 * RankingSaison2 item signature.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class Saison2ItemForwarder(
    private val function: (
        RankingView.RankingSaison2ViewHolder,
        Int,
        RankingPagerAdapterState.RankingSaison2
    ) -> Unit
) : (RecyclerViewHolder<RankingPagerAdapterState.RankingSaison2>, Int, RankingPagerAdapterState.RankingSaison2) -> Unit {
    override fun invoke(
        viewHolder: RecyclerViewHolder<RankingPagerAdapterState.RankingSaison2>,
        position: Int,
        item: RankingPagerAdapterState.RankingSaison2
    ) = function(viewHolder as RankingView.RankingSaison2ViewHolder, position, item)

}
