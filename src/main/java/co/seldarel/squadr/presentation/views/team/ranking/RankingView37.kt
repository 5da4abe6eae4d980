/*
 * Adapts a bind callback for group items that also takes the payload list into kiel's
 * four-argument function. It casts the holder and the item, and passes position and payloads
 * through.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView37(private val callback:
    (viewHolder: RankingView.ItemGroupViewHolder, position: Int,
        item: RankingAdapterState.RankingGroupItem, payloads: MutableList<Any>) -> Unit) : Function4<RecyclerViewHolder<*>, Int,
    Any, MutableList<Any>, Unit> {
  fun dispatchItemGroupWithPayloads(
      viewHolder: RankingView.ItemGroupViewHolder,
      position: Int,
      item: RankingAdapterState.RankingGroupItem,
      payloads: MutableList<Any>
  ) {
    callback(viewHolder, position, item, payloads)
  }

  /**
   * Payloads reach the callback as the same list reference. A holder or item of another type makes
   * its cast throw ClassCastException.
   */
  override fun invoke(
    viewHolder: RecyclerViewHolder<*>,
    position: Int,
    item: Any,
    payloads: MutableList<Any>
  ) = dispatchItemGroupWithPayloads(viewHolder as RankingView.ItemGroupViewHolder, position,
      item as RankingAdapterState.RankingGroupItem, payloads)
}
