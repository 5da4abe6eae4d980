/*
 * Wraps a callback on HeaderGlobalDefaultViewHolder so that it accepts any RecyclerViewHolder,
 * whatever its item type.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class HeaderGlobalDefaultForwarder(
    private val function: (RankingView.HeaderGlobalDefaultViewHolder) -> Unit
) : (RecyclerViewHolder<*>) -> Unit {
    /**
     * Throws ClassCastException if it is handed another holder type.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>) =
        function(viewHolder as RankingView.HeaderGlobalDefaultViewHolder)
}
