/*
 * Casts the holder to MedalGlobalHeaderViewHolder and the item to a star-projected Pair, then
 * forwards both with the position.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class MedalGlobalHeaderItemBinder(
        private val binder: (
                viewHolder: RankingView.MedalGlobalHeaderViewHolder,
                position: Int,
                item: Pair<*, *>
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * Pair type arguments are erased at runtime, so the cast checks only that the item is a Pair;
     * its first and second values reach the lambda untyped.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) {
        binder(viewHolder as RankingView.MedalGlobalHeaderViewHolder, position, item as Pair<*, *>)
    }
}
