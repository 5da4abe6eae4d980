/*
 * Applies the same casts as the medal season item adapter, with the payload list forwarded as a
 * fourth argument.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class MedalSeasonPayloadBinder(
        private val binder: (
                viewHolder: RankingView.MedalSeasonViewHolder,
                position: Int,
                item: RankingAdapterState.RankingSection,
                payloads: List<Any>
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any, List<Any>) -> Unit {
    /**
     * The payloads list is neither copied nor filtered here, so the wrapped lambda gets the same
     * list object that was passed in.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any, payloads: List<Any>) {
        binder(viewHolder as RankingView.MedalSeasonViewHolder, position, item as RankingAdapterState.RankingSection, payloads)
    }
}
