/*
 * Casts the holder to HeaderGlobalDefaultViewHolder and the item to
 * RankingAdapterState.RankingGlobalDefaultHeader, then calls the wrapped lambda with the unchanged
 * position.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class HeaderGlobalDefaultItemBinder(
        private val binder: (
                viewHolder: RankingView.HeaderGlobalDefaultViewHolder,
                position: Int,
                item: RankingAdapterState.RankingGlobalDefaultHeader
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * Arguments are evaluated left to right, so a wrong holder fails before the item is checked;
     * both failures throw ClassCastException.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) {
        binder(viewHolder as RankingView.HeaderGlobalDefaultViewHolder, position, item as RankingAdapterState.RankingGlobalDefaultHeader)
    }
}
