/*
 * Serves as the payload variant of the team adapter: the holder and item are cast as in the item
 * binder, and the payloads pass through unchanged.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class TeamPayloadBinder(
        private val binder: (
                viewHolder: RankingView.TeamViewHolder,
                position: Int,
                item: RankingAdapterState.RankingItem,
                payloads: List<Any>
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any, List<Any>) -> Unit {
    /**
     * Arguments are evaluated left to right, so a wrong holder throws before the item cast is
     * tried.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any, payloads: List<Any>) {
        binder(viewHolder as RankingView.TeamViewHolder, position, item as RankingAdapterState.RankingItem, payloads)
    }
}
