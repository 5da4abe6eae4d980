/*
 * Narrows any RecyclerViewHolder to MedalGlobalHeaderViewHolder and forwards it to the wrapped
 * lambda, with no item or position.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class MedalGlobalHeaderBinder(
        private val binder: (RankingView.MedalGlobalHeaderViewHolder) -> Unit
) : (RecyclerViewHolder<*>) -> Unit {
    /**
     * A holder of another type throws ClassCastException.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>) = binder(viewHolder as RankingView.MedalGlobalHeaderViewHolder)
}
