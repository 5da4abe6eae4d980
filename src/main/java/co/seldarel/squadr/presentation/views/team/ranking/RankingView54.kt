/*
 * Wraps a callback on RankingView.RankingGlobal2ViewHolder so kiel can call it with an untyped
 * RecyclerViewHolder.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView54(private val callback: (viewHolder: RankingView.RankingGlobal2ViewHolder) -> Unit) :
    Function1<RecyclerViewHolder<*>, Unit> {
  fun dispatchRankingGlobal2ViewHolder(viewHolder: RankingView.RankingGlobal2ViewHolder) {
    callback(viewHolder)
  }

  /**
   * The cast throws ClassCastException for a holder of any other type.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>) =
      dispatchRankingGlobal2ViewHolder(viewHolder as RankingView.RankingGlobal2ViewHolder)
}
