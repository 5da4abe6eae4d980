/*
 * Adapts a bind callback for unranked team rows into kiel's three-argument function. Its item is a
 * TeamSearchPresentationEntity rather than one of the ranking state types.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView51(private val callback:
    (viewHolder: RankingView.TeamNotRankedViewHolder, position: Int,
        item: TeamSearchPresentationEntity) -> Unit) : Function3<RecyclerViewHolder<*>, Int,
    Any, Unit> {
  fun dispatchTeamNotRanked(
      viewHolder: RankingView.TeamNotRankedViewHolder,
      position: Int,
      item: TeamSearchPresentationEntity
  ) {
    callback(viewHolder, position, item)
  }

  /**
   * Holder and item are cast before the call, so a mismatch throws ClassCastException. Position
   * passes through as given.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>, position: Int, item: Any) =
      dispatchTeamNotRanked(viewHolder as RankingView.TeamNotRankedViewHolder, position, item as TeamSearchPresentationEntity)
}
