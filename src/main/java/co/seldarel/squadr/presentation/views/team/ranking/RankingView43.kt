/*
 * Adapts a group header bind callback that also receives payloads into kiel's four-argument
 * function over an untyped holder, position, item and payload list.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView43(private val callback:
    (viewHolder: RankingView.HeaderGroupViewHolder, position: Int,
        item: RankingAdapterState.RankingGroupHeader, payloads: MutableList<Any>) -> Unit) : Function4<RecyclerViewHolder<*>, Int, Any, MutableList<Any>, Unit> {
  fun dispatchHeaderGroupWithPayloads(
      viewHolder: RankingView.HeaderGroupViewHolder,
      position: Int,
      item: RankingAdapterState.RankingGroupHeader,
      payloads: MutableList<Any>
  ) {
    callback(viewHolder, position, item, payloads)
  }

  /**
   * Holder and item are cast to the group header types, and a mismatch throws ClassCastException.
   * Position and the payloads list reach the callback as given.
   */
  override fun invoke(
    viewHolder: RecyclerViewHolder<*>,
    position: Int,
    item: Any,
    payloads: MutableList<Any>
  ) = dispatchHeaderGroupWithPayloads(viewHolder as RankingView.HeaderGroupViewHolder, position,
      item as RankingAdapterState.RankingGroupHeader, payloads)
}
