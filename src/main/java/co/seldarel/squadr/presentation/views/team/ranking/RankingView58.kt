/*
 * Adapts a bind callback for RankingPagerAdapterState.RankingChallengeNotStarted items into kiel's
 * three-argument function over an untyped holder, position and item.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView58(private val callback:
    (viewHolder: RankingView.RankingChallengeNotStartedViewHolder, position: Int,
        item: RankingPagerAdapterState.RankingChallengeNotStarted) -> Unit) : Function3<RecyclerViewHolder<*>, Int, Any, Unit> {
  fun dispatchRankingChallengeNotStarted(
      viewHolder: RankingView.RankingChallengeNotStartedViewHolder,
      position: Int,
      item: RankingPagerAdapterState.RankingChallengeNotStarted
  ) {
    callback(viewHolder, position, item)
  }

  /**
   * Both casts run before the callback, so a wrong holder or item type throws ClassCastException
   * and the callback never sees it. Position is forwarded unchanged.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) =
      dispatchRankingChallengeNotStarted(viewHolder as RankingView.RankingChallengeNotStartedViewHolder,
      position, item as RankingPagerAdapterState.RankingChallengeNotStarted)
}
