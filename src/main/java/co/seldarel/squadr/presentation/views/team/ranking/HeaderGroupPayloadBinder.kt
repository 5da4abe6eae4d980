/*
 * Matches the header group item adapter, but adds a payload list that is forwarded unchanged after
 * the holder and item are cast.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class HeaderGroupPayloadBinder(
        private val binder: (
                viewHolder: RankingView.HeaderGroupViewHolder,
                position: Int,
                item: RankingAdapterState.RankingGroupHeader,
                payloads: List<Any>
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any, List<Any>) -> Unit {
    /**
     * Payload contents are neither inspected nor cast, so every payload object reaches the wrapped
     * lambda exactly as it came in.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any, payloads: List<Any>) {
        binder(viewHolder as RankingView.HeaderGroupViewHolder, position, item as RankingAdapterState.RankingGroupHeader, payloads)
    }
}
