/*
 * Builds a TeamViewHolder for each inflated view through the RankingView captured at construction.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class SeasonTeamFactory(private val receiver: RankingView) : (View) -> RankingView.TeamViewHolder {

    override fun invoke(view: View): RankingView.TeamViewHolder = receiver.TeamViewHolder(view)

}
