/*
 * Turns a callback on ItemGroupViewHolder into one taking Kiel's RecyclerViewHolder of
 * RankingGroupItem, with no position or item.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class ItemGroupHolderForwarder(
    private val function: (RankingView.ItemGroupViewHolder) -> Unit
) : (RecyclerViewHolder<RankingAdapterState.RankingGroupItem>) -> Unit {
    /**
     * A holder of any other subtype makes the cast throw.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<RankingAdapterState.RankingGroupItem>) =
        function(viewHolder as RankingView.ItemGroupViewHolder)

}
