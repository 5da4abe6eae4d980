/*
 * Wraps a callback on RankingView.HeaderSeasonDefaultViewHolder as a function of any
 * RecyclerViewHolder, casting the holder to that type before calling it.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView36(private val callback: (viewHolder: RankingView.HeaderSeasonDefaultViewHolder) -> Unit) :
    Function1<RecyclerViewHolder<*>, Unit> {
  fun dispatchHeaderSeasonDefaultViewHolder(viewHolder: RankingView.HeaderSeasonDefaultViewHolder) {
    callback(viewHolder)
  }

  /**
   * The cast throws ClassCastException if a holder of another type is passed in.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>) =
      dispatchHeaderSeasonDefaultViewHolder(viewHolder as RankingView.HeaderSeasonDefaultViewHolder)
}
