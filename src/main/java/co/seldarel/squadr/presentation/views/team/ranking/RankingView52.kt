/*
 * Adapts an unranked team bind callback that also takes payloads into kiel's four-argument
 * function over an untyped holder, position, item and payload list.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView52(private val callback:
    (viewHolder: RankingView.TeamNotRankedViewHolder, position: Int,
        item: TeamSearchPresentationEntity, payloads: MutableList<Any>) -> Unit) : Function4<RecyclerViewHolder<*>, Int, Any, MutableList<Any>, Unit> {
  fun dispatchTeamNotRankedWithPayloads(
      viewHolder: RankingView.TeamNotRankedViewHolder,
      position: Int,
      item: TeamSearchPresentationEntity,
      payloads: MutableList<Any>
  ) {
    callback(viewHolder, position, item, payloads)
  }

  /**
   * The holder is cast to RankingView.TeamNotRankedViewHolder and the item to
   * TeamSearchPresentationEntity, and a mismatch throws ClassCastException. Position and payloads
   * are forwarded untouched.
   */
  override fun invoke(
    viewHolder: RecyclerViewHolder<*>,
    position: Int,
    item: Any,
    payloads: MutableList<Any>
  ) = dispatchTeamNotRankedWithPayloads(viewHolder as RankingView.TeamNotRankedViewHolder,
      position, item as TeamSearchPresentationEntity, payloads)
}
