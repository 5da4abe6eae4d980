/*
 * Gives kiel a ViewHolderFactory that makes a RankingView.TeamNotRankedViewHolder from a view by
 * calling the creator it was built with.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import me.ibrahimyilmaz.kiel.core.ViewHolderFactory

class RankingView53(private val creator: (view: View) ->
    RankingView.TeamNotRankedViewHolder) : ViewHolderFactory {
  override fun instantiate(view: View) = creator.invoke(view) as RecyclerViewHolder<*>
}
