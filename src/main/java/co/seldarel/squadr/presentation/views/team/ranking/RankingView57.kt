/*
 * Wraps a callback on RankingView.RankingChallengeNotStartedViewHolder so it fits where kiel
 * expects a function of any RecyclerViewHolder.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView57(private val callback:
    (viewHolder: RankingView.RankingChallengeNotStartedViewHolder) -> Unit) :
    Function1<RecyclerViewHolder<*>, Unit> {
  fun dispatchRankingChallengeNotStartedViewHolder(viewHolder: RankingView.RankingChallengeNotStartedViewHolder) {
    callback(viewHolder)
  }

  /**
   * The holder is cast first, which throws ClassCastException if it has another type, and is then
   * given to the callback.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>) =
      dispatchRankingChallengeNotStartedViewHolder(viewHolder as RankingView.RankingChallengeNotStartedViewHolder)
}
