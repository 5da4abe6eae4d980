/*
 * Casts the holder to MedalSeasonViewHolder and the item to RankingAdapterState.RankingSection,
 * then calls the wrapped lambda with the unchanged position.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class MedalSeasonItemBinder(
        private val binder: (
                viewHolder: RankingView.MedalSeasonViewHolder,
                position: Int,
                item: RankingAdapterState.RankingSection
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * A failed cast throws ClassCastException before the wrapped lambda runs.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) {
        binder(viewHolder as RankingView.MedalSeasonViewHolder, position, item as RankingAdapterState.RankingSection)
    }
}
