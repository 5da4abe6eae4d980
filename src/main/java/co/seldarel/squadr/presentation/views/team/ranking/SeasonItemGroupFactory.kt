/*
 * Creates an ItemGroupViewHolder through the stored RankingView; GlobalItemGroupFactory returns
 * the same holder type.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class SeasonItemGroupFactory(private val receiver: RankingView) : (View) -> RankingView.ItemGroupViewHolder {

    override fun invoke(view: View): RankingView.ItemGroupViewHolder = receiver.ItemGroupViewHolder(view)

}
