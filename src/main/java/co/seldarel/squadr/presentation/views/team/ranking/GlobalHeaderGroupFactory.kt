/*
 * Creates a HeaderGroupViewHolder for an inflated view through the stored RankingView;
 * SeasonHeaderGroupFactory yields the same holder type.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class GlobalHeaderGroupFactory(private val receiver: RankingView) : (View) -> RankingView.HeaderGroupViewHolder {

    override fun invoke(view: View): RankingView.HeaderGroupViewHolder = receiver.HeaderGroupViewHolder(view)

}
