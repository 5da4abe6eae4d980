/*
 * Adapts a bind callback for group headers into kiel's three-argument function. It turns the
 * untyped holder and item into RankingView.HeaderGroupViewHolder and
 * RankingAdapterState.RankingGroupHeader.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView42(private val callback:
    (viewHolder: RankingView.HeaderGroupViewHolder, position: Int,
        item: RankingAdapterState.RankingGroupHeader) -> Unit) : Function3<RecyclerViewHolder<*>, Int,
    Any, Unit> {
  fun dispatchHeaderGroup(
      viewHolder: RankingView.HeaderGroupViewHolder,
      position: Int,
      item: RankingAdapterState.RankingGroupHeader
  ) {
    callback(viewHolder, position, item)
  }

  /**
   * Position is forwarded unchanged. A failed cast throws ClassCastException before the callback
   * runs.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) =
      dispatchHeaderGroup(viewHolder as RankingView.HeaderGroupViewHolder, position, item as RankingAdapterState.RankingGroupHeader)
}
