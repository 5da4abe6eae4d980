/*
 * Adapts a payload-aware bind callback on ItemGroupViewHolder to Kiel's generic four-argument
 * signature for RankingGroupItem rows.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class GroupItemPayloadForwarder(
    private val function: (
        RankingView.ItemGroupViewHolder,
        Int,
        RankingAdapterState.RankingGroupItem,
        List<Any>
    ) -> Unit
) : (RecyclerViewHolder<RankingAdapterState.RankingGroupItem>, Int, RankingAdapterState.RankingGroupItem, List<Any>) -> Unit {
    override fun invoke(
        viewHolder: RecyclerViewHolder<RankingAdapterState.RankingGroupItem>,
        position: Int,
        item: RankingAdapterState.RankingGroupItem,
        payloads: List<Any>
    ) = function(viewHolder as RankingView.ItemGroupViewHolder, position, item, payloads)

}
