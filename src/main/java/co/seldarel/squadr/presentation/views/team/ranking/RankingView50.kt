/*
 * Wraps a callback on RankingView.TeamNotRankedViewHolder as a function of any RecyclerViewHolder,
 * the shape kiel takes.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView50(private val callback: (viewHolder: RankingView.TeamNotRankedViewHolder) -> Unit) :
    Function1<RecyclerViewHolder<*>, Unit> {
  fun dispatchTeamNotRankedViewHolder(viewHolder: RankingView.TeamNotRankedViewHolder) {
    callback(viewHolder)
  }

  /**
   * Any other holder type makes the cast throw ClassCastException.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>) =
      dispatchTeamNotRankedViewHolder(viewHolder as RankingView.TeamNotRankedViewHolder)
}
