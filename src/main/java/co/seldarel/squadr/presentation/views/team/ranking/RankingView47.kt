/*
 * Adapts a bind callback for team medal rows into kiel's three-argument function. The item is only
 * checked to be a Pair, and both element types stay unknown.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView47(private val callback:
    (viewHolder: RankingView.TeamMedalGlobalViewHolder, position: Int,
        item: Pair<*, *>) -> Unit) : Function3<RecyclerViewHolder<*>, Int, Any, Unit> {
  fun dispatchTeamMedalGlobal(
      viewHolder: RankingView.TeamMedalGlobalViewHolder,
      position: Int,
      item: Pair<*, *>
  ) {
    callback(viewHolder, position, item)
  }

  /**
   * A non-Pair item or another holder type throws ClassCastException here.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) =
      dispatchTeamMedalGlobal(viewHolder as RankingView.TeamMedalGlobalViewHolder, position, item as Pair<*, *>)
}
