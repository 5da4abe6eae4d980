/*
 * Lets a callback typed on ItemGroupViewHolder serve where Kiel passes a generic
 * RecyclerViewHolder with a position and a RankingGroupItem.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class GroupItemForwarder(
    private val function: (
        RankingView.ItemGroupViewHolder,
        Int,
        RankingAdapterState.RankingGroupItem
    ) -> Unit
) : (RecyclerViewHolder<RankingAdapterState.RankingGroupItem>, Int, RankingAdapterState.RankingGroupItem) -> Unit {
    override fun invoke(
        viewHolder: RecyclerViewHolder<RankingAdapterState.RankingGroupItem>,
        position: Int,
        item: RankingAdapterState.RankingGroupItem
    ) = function(viewHolder as RankingView.ItemGroupViewHolder, position, item)

}
