/*
 * Wraps a callback on RankingView.HeaderGroupViewHolder as a function of any RecyclerViewHolder
 * for kiel.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView41(private val callback: (viewHolder: RankingView.HeaderGroupViewHolder) -> Unit) :
    Function1<RecyclerViewHolder<*>, Unit> {
  fun dispatchHeaderGroupViewHolder(viewHolder: RankingView.HeaderGroupViewHolder) {
    callback(viewHolder)
  }

  /**
   * A holder of any other type makes this cast throw ClassCastException.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>) =
      dispatchHeaderGroupViewHolder(viewHolder as RankingView.HeaderGroupViewHolder)
}
