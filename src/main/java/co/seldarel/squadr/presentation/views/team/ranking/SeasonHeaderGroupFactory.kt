/*
 * Creates a HeaderGroupViewHolder through the stored RankingView; GlobalHeaderGroupFactory yields
 * the same holder type.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class SeasonHeaderGroupFactory(private val receiver: RankingView) : (View) -> RankingView.HeaderGroupViewHolder {

    override fun invoke(view: View): RankingView.HeaderGroupViewHolder = receiver.HeaderGroupViewHolder(view)

}
