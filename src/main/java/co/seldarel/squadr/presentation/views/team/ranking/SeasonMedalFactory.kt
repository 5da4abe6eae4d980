/*
 * Builds a MedalSeasonViewHolder for each inflated view by calling into the RankingView captured
 * at construction.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class SeasonMedalFactory(private val receiver: RankingView) : (View) -> RankingView.MedalSeasonViewHolder {

    override fun invoke(view: View): RankingView.MedalSeasonViewHolder = receiver.MedalSeasonViewHolder(view)

}
