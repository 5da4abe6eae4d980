/*
 * Creates a HeaderGlobalDefaultViewHolder for an inflated view through the RankingView it holds.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

/**
 * Every holder is built against this same RankingView instance.
 */
internal class GlobalHeaderGlobalDefaultFactory(private val receiver: RankingView) : (View) -> RankingView.HeaderGlobalDefaultViewHolder {

    override fun invoke(view: View): RankingView.HeaderGlobalDefaultViewHolder = receiver.HeaderGlobalDefaultViewHolder(view)

}
