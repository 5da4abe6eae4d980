/*
 * Narrows any RecyclerViewHolder to HeaderGroupViewHolder and hands it to the wrapped lambda,
 * which receives no position or item.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class HeaderGroupBinder(
        private val binder: (RankingView.HeaderGroupViewHolder) -> Unit
) : (RecyclerViewHolder<*>) -> Unit {
    /**
     * Returns whatever the wrapped lambda returns, which is Unit.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>) = binder(viewHolder as RankingView.HeaderGroupViewHolder)
}
