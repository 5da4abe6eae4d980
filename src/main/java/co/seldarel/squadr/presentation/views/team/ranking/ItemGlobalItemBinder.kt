/*
 * Casts the holder to ItemGlobalViewHolder and the item to RankingAdapterState.RankingGlobalItem,
 * then calls the wrapped lambda with the same position.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class ItemGlobalItemBinder(
        private val binder: (
                viewHolder: RankingView.ItemGlobalViewHolder,
                position: Int,
                item: RankingAdapterState.RankingGlobalItem
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * If either cast fails, ClassCastException is thrown and the wrapped lambda is not called.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) {
        binder(viewHolder as RankingView.ItemGlobalViewHolder, position, item as RankingAdapterState.RankingGlobalItem)
    }
}
