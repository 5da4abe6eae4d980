/*
 * Converts a ranking between its data and domain forms in both directions. Medals are mapped by
 * RankingMedalDataMapper, and teams by RankingTeamDataMapper.
 */
package co.seldarel.squadr.data.mappers.ranking

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.ranking.RankingDataEntity
import co.seldarel.squadr.data.mappers.ranking.medal.RankingMedalDataMapper
import co.seldarel.squadr.data.mappers.ranking.team.RankingTeamDataMapper
import co.seldarel.squadr.domain.entities.ranking.RankingDomainEntity

class RankingDataMapper : ViewModelType2<RankingDataEntity, RankingDomainEntity> {

    override fun toOutput(input: RankingDataEntity): RankingDomainEntity {
        // The ranking's full medal list is given to RankingTeamDataMapper so that each team's
        // medal ids can be resolved against it. The same list is also mapped on its own into
        // medals.
        return RankingDomainEntity(
            rank = input.rank,
            teams = RankingTeamDataMapper(input.medals).toDomainEntities(input.teams),
            medals = RankingMedalDataMapper().toDomainEntities(input.medals)
        )
    }

    /**
     * Teams are always written back as an empty list, so toInput followed by toOutput gives a
     * ranking with rank and medals but no teams.
     */
    override fun toInput(output: RankingDomainEntity): RankingDataEntity {
        return RankingDataEntity(
            rank = output.rank,
            teams = listOf(),
            medals = RankingMedalDataMapper().toDataEntities(output.medals)
        )
    }
}
