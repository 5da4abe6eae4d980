/*
 * Narrows any RecyclerViewHolder to MedalSeasonViewHolder and passes it to the wrapped lambda.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class MedalSeasonBinder(
        private val binder: (RankingView.MedalSeasonViewHolder) -> Unit
) : (RecyclerViewHolder<*>) -> Unit {
    /**
     * A holder of another type throws ClassCastException.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>) = binder(viewHolder as RankingView.MedalSeasonViewHolder)
}
