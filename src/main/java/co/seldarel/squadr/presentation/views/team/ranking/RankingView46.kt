/*
 * Wraps a callback on RankingView.TeamMedalGlobalViewHolder so kiel can call it with any
 * RecyclerViewHolder.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView46(private val callback: (viewHolder: RankingView.TeamMedalGlobalViewHolder) -> Unit) :
    Function1<RecyclerViewHolder<*>, Unit> {
  fun dispatchTeamMedalGlobalViewHolder(viewHolder: RankingView.TeamMedalGlobalViewHolder) {
    callback(viewHolder)
  }

  /**
   * The cast throws ClassCastException when the holder is of another type.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>) =
      dispatchTeamMedalGlobalViewHolder(viewHolder as RankingView.TeamMedalGlobalViewHolder)
}
