/*
 * Wraps a lambda written for GroupViewHolder so it can stand in for a handler of any
 * RecyclerViewHolder, casting the holder first.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class GroupBinder(
        private val binder: (RankingView.GroupViewHolder) -> Unit
) : (RecyclerViewHolder<*>) -> Unit {
    /**
     * A holder of any other type throws ClassCastException.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>) = binder(viewHolder as RankingView.GroupViewHolder)
}
