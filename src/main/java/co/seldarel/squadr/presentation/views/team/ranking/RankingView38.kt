/*
 * Adapts a bind callback for the default season header into kiel's three-argument function over an
 * untyped holder, position and item.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView38(private val callback:
    (viewHolder: RankingView.HeaderSeasonDefaultViewHolder, position: Int,
        item: RankingAdapterState.RankingSeasonDefaultHeader) -> Unit) : Function3<RecyclerViewHolder<*>, Int,
    Any, Unit> {
  fun dispatchHeaderSeasonDefault(
      viewHolder: RankingView.HeaderSeasonDefaultViewHolder,
      position: Int,
      item: RankingAdapterState.RankingSeasonDefaultHeader
  ) {
    callback(viewHolder, position, item)
  }

  /**
   * Both casts run before the callback, so a wrong holder or item type throws ClassCastException
   * and the callback is not reached. Position is forwarded as given.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) =
      dispatchHeaderSeasonDefault(viewHolder as RankingView.HeaderSeasonDefaultViewHolder, position,
      item as RankingAdapterState.RankingSeasonDefaultHeader)
}
