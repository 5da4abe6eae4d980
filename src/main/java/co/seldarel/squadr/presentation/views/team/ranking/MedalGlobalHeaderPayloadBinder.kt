/*
 * Serves as the payload variant of the medal global header adapter: the holder and the Pair item
 * are cast, and the payloads are passed on unchanged.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class MedalGlobalHeaderPayloadBinder(
        private val binder: (
                viewHolder: RankingView.MedalGlobalHeaderViewHolder,
                position: Int,
                item: Pair<*, *>,
                payloads: List<Any>
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any, List<Any>) -> Unit {
    /**
     * As in the item variant, the Pair<*, *> cast does not check component types, so a Pair with
     * any contents gets through to the wrapped lambda.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any, payloads: List<Any>) {
        binder(viewHolder as RankingView.MedalGlobalHeaderViewHolder, position, item as Pair<*, *>, payloads)
    }
}
