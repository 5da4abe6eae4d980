/*
 * Gives kiel a ViewHolderFactory that builds a RankingView.ItemGlobalViewHolder for each view it
 * is handed, through the stored creator.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder
import me.ibrahimyilmaz.kiel.core.ViewHolderFactory

class RankingView5(private val creator: (view: View) ->
    RankingView.ItemGlobalViewHolder) : ViewHolderFactory {
  override fun instantiate(view: View) = creator.invoke(view) as RecyclerViewHolder<*>
}
