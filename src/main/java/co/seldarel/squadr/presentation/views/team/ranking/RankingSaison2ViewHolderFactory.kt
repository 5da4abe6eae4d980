/*
 * Exposes RankingView's RankingSaison2ViewHolder constructor, bound to the controller, as a plain
 * (View) -> holder function.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import android.view.View

internal class RankingSaison2ViewHolderFactory constructor(
    controller: RankingView,
) : (View) -> RankingView.RankingSaison2ViewHolder by controller::RankingSaison2ViewHolder
