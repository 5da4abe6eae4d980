/*
 * Creates a HeaderSeasonDefaultViewHolder for each inflated view through the RankingView given at
 * construction.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class SeasonHeaderDefaultFactory(private val receiver: RankingView) : (View) -> RankingView.HeaderSeasonDefaultViewHolder {

    override fun invoke(view: View): RankingView.HeaderSeasonDefaultViewHolder = receiver.HeaderSeasonDefaultViewHolder(view)

}
