/*
 * Turns a callback on RankingSaison2ViewHolder into one taking Kiel's RecyclerViewHolder of
 * RankingSaison2, passing on only the holder.
 */
package co.seldarel.squadr.presentation.views.team.ranking

import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

internal class Saison2HolderForwarder(
    private val function: (RankingView.RankingSaison2ViewHolder) -> Unit
) : (RecyclerViewHolder<RankingPagerAdapterState.RankingSaison2>) -> Unit {
    /**
     * Any other holder subtype makes the cast throw.
     */
    override fun invoke(viewHolder: RecyclerViewHolder<RankingPagerAdapterState.RankingSaison2>) =
        function(viewHolder as RankingView.RankingSaison2ViewHolder)

}
