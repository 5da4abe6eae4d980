/*
 * Adapts a bind callback for group items into kiel's three-argument function over an untyped
 * holder, position and item, casting the holder and the item before forwarding them.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView35(private val callback:
    (viewHolder: RankingView.ItemGroupViewHolder, position: Int,
        item: RankingAdapterState.RankingGroupItem) -> Unit) : Function3<RecyclerViewHolder<*>, Int,
    Any, Unit> {
  fun dispatchItemGroup(
      viewHolder: RankingView.ItemGroupViewHolder,
      position: Int,
      item: RankingAdapterState.RankingGroupItem
  ) {
    callback(viewHolder, position, item)
  }

  /**
   * The position passes through unchanged. A holder or item of another type makes its cast throw
   * ClassCastException.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) =
      dispatchItemGroup(viewHolder as RankingView.ItemGroupViewHolder, position, item as RankingAdapterState.RankingGroupItem)
}
