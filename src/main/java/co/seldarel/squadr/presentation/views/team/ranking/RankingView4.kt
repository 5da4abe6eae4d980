/*
 * Adapts a bind callback for global ranking items with payloads into kiel's four-argument
 * function, so the typed callback can be registered where an untyped one is required.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView4(private val callback: (viewHolder: RankingView.ItemGlobalViewHolder,
    position: Int, item: RankingAdapterState.RankingGlobalItem, payloads: MutableList<Any>) -> Unit) :
    Function4<RecyclerViewHolder<*>, Int, Any, MutableList<Any>, Unit> {
  fun dispatchItemGlobalWithPayloads(
      viewHolder: RankingView.ItemGlobalViewHolder,
      position: Int,
      item: RankingAdapterState.RankingGlobalItem,
      payloads: MutableList<Any>
  ) {
    callback(viewHolder, position, item, payloads)
  }

  /**
   * The holder is cast to RankingView.ItemGlobalViewHolder and the item to
   * RankingAdapterState.RankingGlobalItem, and a mismatch throws ClassCastException. Position and
   * payloads go through as given.
   */
  override fun invoke(
    viewHolder: RecyclerViewHolder<*>,
    position: Int,
    item: Any,
    payloads: MutableList<Any>
  ) = dispatchItemGlobalWithPayloads(viewHolder as RankingView.ItemGlobalViewHolder, position,
      item as RankingAdapterState.RankingGlobalItem, payloads)
}
