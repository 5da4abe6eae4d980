/*
 * Serves as the payload variant of the global-default header adapter: the holder and item are cast
 * as in the item binder, and the payload list is forwarded as is.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class HeaderGlobalDefaultPayloadBinder(
        private val binder: (
                viewHolder: RankingView.HeaderGlobalDefaultViewHolder,
                position: Int,
                item: RankingAdapterState.RankingGlobalDefaultHeader,
                payloads: List<Any>
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any, List<Any>) -> Unit {
    /**
     * The casts run before the call, so the wrapped lambda can rely on its parameter types; a
     * mismatch throws ClassCastException here instead.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any, payloads: List<Any>) {
        binder(viewHolder as RankingView.HeaderGlobalDefaultViewHolder, position, item as RankingAdapterState.RankingGlobalDefaultHeader, payloads)
    }
}
