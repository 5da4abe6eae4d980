/*
 * Adapts a default season header bind callback that takes payloads into kiel's four-argument
 * function. It casts the holder to RankingView.HeaderSeasonDefaultViewHolder and the item to
 * RankingAdapterState.RankingSeasonDefaultHeader.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView39(private val callback:
    (viewHolder: RankingView.HeaderSeasonDefaultViewHolder, position: Int,
        item: RankingAdapterState.RankingSeasonDefaultHeader, payloads: MutableList<Any>) -> Unit) : Function4<RecyclerViewHolder<*>, Int, Any, MutableList<Any>, Unit> {
  fun dispatchHeaderSeasonDefaultWithPayloads(
      viewHolder: RankingView.HeaderSeasonDefaultViewHolder,
      position: Int,
      item: RankingAdapterState.RankingSeasonDefaultHeader,
      payloads: MutableList<Any>
  ) {
    callback(viewHolder, position, item, payloads)
  }

  /**
   * Position and the payloads list pass through untouched. If either cast fails,
   * ClassCastException is thrown before the callback runs.
   */
  override fun invoke(
    viewHolder: RecyclerViewHolder<*>,
    position: Int,
    item: Any,
    payloads: MutableList<Any>
  ) = dispatchHeaderSeasonDefaultWithPayloads(viewHolder as RankingView.HeaderSeasonDefaultViewHolder,
      position, item as RankingAdapterState.RankingSeasonDefaultHeader, payloads)
}
