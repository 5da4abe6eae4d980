/*
 * Builds a GroupViewHolder for each inflated view by calling into the RankingView captured at
 * construction.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class GroupViewHolderFactory(private val receiver: RankingView) : (View) -> RankingView.GroupViewHolder {

    override fun invoke(view: View): RankingView.GroupViewHolder = receiver.GroupViewHolder(view)

}
