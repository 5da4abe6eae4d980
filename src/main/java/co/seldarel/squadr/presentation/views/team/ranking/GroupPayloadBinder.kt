/*
 * Works as the same casting adapter as the group item binder, with a fourth payloads argument
 * handed to the wrapped lambda untouched.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import co.seldarel.squadr.presentation.entities.ranking.group.GroupPresentationEntity
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class GroupPayloadBinder(
        private val binder: (
                viewHolder: RankingView.GroupViewHolder,
                position: Int,
                item: GroupPresentationEntity,
                payloads: List<Any>
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any, List<Any>) -> Unit {
    /**
     * Only the holder and the item are cast; payloads keeps its List<Any> type and may be empty,
     * and the wrapped lambda has to handle that case itself.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any, payloads: List<Any>) {
        binder(viewHolder as RankingView.GroupViewHolder, position, item as GroupPresentationEntity, payloads)
    }
}
