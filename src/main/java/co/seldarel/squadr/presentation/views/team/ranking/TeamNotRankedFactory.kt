/*
 * Creates a TeamNotRankedViewHolder for an inflated view through the RankingView supplied at
 * construction.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class TeamNotRankedFactory(private val receiver: RankingView) : (View) -> RankingView.TeamNotRankedViewHolder {

    override fun invoke(view: View): RankingView.TeamNotRankedViewHolder = receiver.TeamNotRankedViewHolder(view)

}
