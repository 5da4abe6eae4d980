/*
 * Wraps a callback on RankingView.ItemGroupViewHolder so it can be passed wherever kiel expects a
 * function of any RecyclerViewHolder.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class RankingView34(private val callback: (viewHolder: RankingView.ItemGroupViewHolder) -> Unit) :
    Function1<RecyclerViewHolder<*>, Unit> {
  fun dispatchItemGroupViewHolder(viewHolder: RankingView.ItemGroupViewHolder) {
    callback(viewHolder)
  }

  /**
   * A holder of any other type makes the cast throw ClassCastException, and the callback is not
   * reached.
   */
  override fun invoke(viewHolder: RecyclerViewHolder<*>) =
      dispatchItemGroupViewHolder(viewHolder as RankingView.ItemGroupViewHolder)
}
