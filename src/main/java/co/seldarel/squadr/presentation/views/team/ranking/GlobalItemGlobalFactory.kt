/*
 * Creates an ItemGlobalViewHolder for each inflated view through the RankingView passed in at
 * construction.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class GlobalItemGlobalFactory(private val receiver: RankingView) : (View) -> RankingView.ItemGlobalViewHolder {

    override fun invoke(view: View): RankingView.ItemGlobalViewHolder = receiver.ItemGlobalViewHolder(view)

}
