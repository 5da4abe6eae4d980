/*
 * Converts ranked teams between their domain and presentation forms. The forward direction also
 * maps each team's medals through RankingMedalPresentationMapper. The reverse direction carries no
 * medals back.
 */
package co.seldarel.squadr.presentation.mappers.team.ranking.team

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.domain.entities.ranking.RankingTeamDomainEntity
import co.seldarel.squadr.presentation.entities.ranking.RankingTeamPresentationEntity
import co.seldarel.squadr.presentation.mappers.team.ranking.medal.RankingMedalPresentationMapper

class RankingTeamPresentationMapper : ViewModelType2<RankingTeamDomainEntity, RankingTeamPresentationEntity> {

    /**
     * A new medal mapper is created on every call. A bad colour code on any medal makes this
     * team's mapping throw.
     */
    override fun toOutput(input: RankingTeamDomainEntity) = RankingTeamPresentationEntity(
            input.id,
            input.name,
            input.image,
            input.points,
            input.rank,
            RankingMedalPresentationMapper().toPresentationList(input.medals))

    fun toPresentationList(list: List<RankingTeamDomainEntity>) = mapAllToOutput(list)

    /**
     * Medals are replaced by an empty list, so mapping out and back loses them.
     */
    override fun toInput(output: RankingTeamPresentationEntity) = RankingTeamDomainEntity(
            output.id,
            output.name,
            output.image,
            output.points,
            output.rank,
            emptyList())
}
