/*
 * Creates an ItemGroupViewHolder through the stored RankingView; SeasonItemGroupFactory returns
 * the same holder type.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class GlobalItemGroupFactory(private val receiver: RankingView) : (View) -> RankingView.ItemGroupViewHolder {

    override fun invoke(view: View): RankingView.ItemGroupViewHolder = receiver.ItemGroupViewHolder(view)

}
