/*
 * Adapts a typed bind lambda to the untyped (holder, position, item) signature by casting the
 * holder to GroupViewHolder and the item to GroupPresentationEntity.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import co.seldarel.squadr.presentation.entities.ranking.group.GroupPresentationEntity
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class GroupItemBinder(
        private val binder: (
                viewHolder: RankingView.GroupViewHolder,
                position: Int,
                item: GroupPresentationEntity
        ) -> Unit
) : (RecyclerViewHolder<*>, Int, Any) -> Unit {
    /**
     * The position is forwarded unchanged; if either cast fails, ClassCastException is thrown
     * before the wrapped lambda runs, so it never sees mismatched types.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) {
        binder(viewHolder as RankingView.GroupViewHolder, position, item as GroupPresentationEntity)
    }
}
