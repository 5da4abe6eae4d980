package co.seldarel.squadr.presentation.views.team.ranking

import androidx.recyclerview.widget.GridLayoutManager

import co.seldarel.squadr.presentation.entities.ranking.RankingTeamPresentationEntity

internal class SpanSizeLookupForTeam(
    private val entity: RankingTeamPresentationEntity
) : GridLayoutManager.SpanSizeLookup() {
    // Six spans per row: three medals per full row; a leftover single medal takes the whole row, a leftover pair half each.
    override fun getSpanSize(position: Int) = when {
        // Fewer than three medals means every item, even each one of a pair, fills a whole row.
        entity.medals.size < 3 -> 6
        // For example, with 8 medals, 8 % 3 = 2, so positions 6 and 7 form the tail.
        entity.medals.size % 3 !=0 && position > entity.medals.size - 1 - (entity.medals.size%3)  -> when (entity.medals.size%3) {
            1 -> 6
            else -> 3
        }
        else -> 2
    }
}
