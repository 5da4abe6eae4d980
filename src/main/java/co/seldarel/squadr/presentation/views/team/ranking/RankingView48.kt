/*
 * Adapts a team medal bind callback that takes payloads into kiel's four-argument function. It
 * casts the holder to RankingView.TeamMedalGlobalViewHolder and the item to a Pair of unknown
 * element types.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView48(private val callback:
    (viewHolder: RankingView.TeamMedalGlobalViewHolder, position: Int,
        item: Pair<*, *>, payloads: MutableList<Any>) -> Unit) : Function4<RecyclerViewHolder<*>, Int, Any, MutableList<Any>, Unit> {
  fun dispatchTeamMedalGlobalWithPayloads(
      viewHolder: RankingView.TeamMedalGlobalViewHolder,
      position: Int,
      item: Pair<*, *>,
      payloads: MutableList<Any>
  ) {
    callback(viewHolder, position, item, payloads)
  }

  /**
   * Failed casts throw ClassCastException before the callback runs. Position and payloads pass
   * through unchanged.
   */
  override fun invoke(
    viewHolder: RecyclerViewHolder<*>,
    position: Int,
    item: Any,
    payloads: MutableList<Any>
  ) = dispatchTeamMedalGlobalWithPayloads(viewHolder as RankingView.TeamMedalGlobalViewHolder,
      position, item as Pair<*, *>, payloads)
}
