/*
 * Creates a TeamMedalGlobalViewHolder for an inflated view by calling into the RankingView passed
 * at construction.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class TeamMedalGlobalFactory(private val receiver: RankingView) : (View) -> RankingView.TeamMedalGlobalViewHolder {

    override fun invoke(view: View): RankingView.TeamMedalGlobalViewHolder = receiver.TeamMedalGlobalViewHolder(view)

}
