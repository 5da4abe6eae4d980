/*
 * Creates a MedalGlobalHeaderViewHolder for an inflated view by calling into the RankingView
 * passed at construction.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class MedalGlobalHeaderFactory(private val receiver: RankingView) : (View) -> RankingView.MedalGlobalHeaderViewHolder {

    override fun invoke(view: View): RankingView.MedalGlobalHeaderViewHolder = receiver.MedalGlobalHeaderViewHolder(view)

}
