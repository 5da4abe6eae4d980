/*
 * Narrows any RecyclerViewHolder to TeamViewHolder and forwards it to the wrapped lambda.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class TeamBinder(
        private val binder: (RankingView.TeamViewHolder) -> Unit
) : (RecyclerViewHolder<*>) -> Unit {
    /**
     * A holder of another type throws ClassCastException.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>) = binder(viewHolder as RankingView.TeamViewHolder)
}
