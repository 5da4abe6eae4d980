/*
 * Adapts a RankingGlobal2 bind callback that also takes payloads into kiel's four-argument
 * function over an untyped holder, position, item and payload list.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView56(private val callback:
    (viewHolder: RankingView.RankingGlobal2ViewHolder, position: Int,
        item: RankingPagerAdapterState.RankingGlobal2, payloads: MutableList<Any>) -> Unit) : Function4<RecyclerViewHolder<*>, Int, Any, MutableList<Any>, Unit> {
  fun dispatchRankingGlobal2WithPayloads(
      viewHolder: RankingView.RankingGlobal2ViewHolder,
      position: Int,
      item: RankingPagerAdapterState.RankingGlobal2,
      payloads: MutableList<Any>
  ) {
    callback(viewHolder, position, item, payloads)
  }

  /**
   * Casts the holder to RankingView.RankingGlobal2ViewHolder and the item to
   * RankingPagerAdapterState.RankingGlobal2, and a mismatch throws ClassCastException. Payloads
   * and position pass through.
   */
  override fun invoke(
    viewHolder: RecyclerViewHolder<*>,
    position: Int,
    item: Any,
    payloads: MutableList<Any>
  ) = dispatchRankingGlobal2WithPayloads(viewHolder as RankingView.RankingGlobal2ViewHolder,
      position, item as RankingPagerAdapterState.RankingGlobal2, payloads)
}
