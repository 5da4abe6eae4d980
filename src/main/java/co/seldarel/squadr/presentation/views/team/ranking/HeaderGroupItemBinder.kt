/*
 * Casts the holder to HeaderGroupViewHolder and the item to
 * RankingAdapterState.RankingGroupHeader, then forwards both, with the position, to the wrapped
 * lambda.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class HeaderGroupItemBinder(
        private val binder: (
                viewHolder: RankingView.HeaderGroupViewHolder,
                position: Int,
                item: RankingAdapterState.RankingGroupHeader
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * A wrong holder or item type throws ClassCastException, and nothing here catches it.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) {
        binder(viewHolder as RankingView.HeaderGroupViewHolder, position, item as RankingAdapterState.RankingGroupHeader)
    }
}
