/*
 * Adapts a bind callback into kiel's three-argument function for RankingGlobal2 items. These items
 * come from RankingPagerAdapterState instead of RankingAdapterState.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView55(private val callback:
    (viewHolder: RankingView.RankingGlobal2ViewHolder, position: Int,
        item: RankingPagerAdapterState.RankingGlobal2) -> Unit) : Function3<RecyclerViewHolder<*>, Int,
    Any, Unit> {
  fun dispatchRankingGlobal2(
      viewHolder: RankingView.RankingGlobal2ViewHolder,
      position: Int,
      item: RankingPagerAdapterState.RankingGlobal2
  ) {
    callback(viewHolder, position, item)
  }

  /**
   * Holder and item are cast before forwarding, so a mismatch throws ClassCastException. Position
   * is passed as given.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) =
      dispatchRankingGlobal2(viewHolder as RankingView.RankingGlobal2ViewHolder, position, item as RankingPagerAdapterState.RankingGlobal2)
}
