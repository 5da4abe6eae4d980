/*
 * Casts the holder to TeamViewHolder and the item to RankingAdapterState.RankingItem, then calls
 * the wrapped lambda with the same position.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class TeamItemBinder(
        private val binder: (
                viewHolder: RankingView.TeamViewHolder,
                position: Int,
                item: RankingAdapterState.RankingItem
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * A failed cast throws ClassCastException; the position itself is never checked.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) {
        binder(viewHolder as RankingView.TeamViewHolder, position, item as RankingAdapterState.RankingItem)
    }
}
