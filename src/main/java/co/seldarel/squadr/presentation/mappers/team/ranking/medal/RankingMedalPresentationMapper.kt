/*
 * Converts ranking medals between their domain and presentation forms in both directions. The
 * domain form stores the colour as a text code and the presentation form stores it as a packed
 * integer.
 */
package co.seldarel.squadr.presentation.mappers.team.ranking.medal

import android.graphics.Color
import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.domain.entities.ranking.RankingMedalDomainEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingMedalPresentationEntity

class RankingMedalPresentationMapper : ViewModelType2<RankingMedalDomainEntity, RankingMedalPresentationEntity> {

    /**
     * The third field is always set to 0 here. Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"
     * and throws IllegalArgumentException on any other string, so a malformed domain colour fails
     * the whole mapping.
     */
    override fun toOutput(input: RankingMedalDomainEntity) = RankingMedalPresentationEntity(
            input.id,
            input.minimalRank,
            0,
            input.image,
            input.defaultImage,
            Color.parseColor(input.color),
            input.name,
            input.description)

    fun toPresentationList(list: List<RankingMedalDomainEntity>) = mapAllToOutput(list)

    /**
     * The colour is written back as eight lowercase hex digits with alpha, so "#FF0000" parsed to
     * 0xFFFF0000 returns as "#ffff0000", not the original text.
     */
    override fun toInput(output: RankingMedalPresentationEntity) = RankingMedalDomainEntity(
            output.id,
            output.minimalRank,
            output.image,
            output.defaultImage,
            String.format("#%08x", output.color),
            output.name,
            output.description)
}
