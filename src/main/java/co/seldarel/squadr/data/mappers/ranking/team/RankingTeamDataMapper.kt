/*
 * Maps ranking teams between the data and domain layers. A team's data form lists its medals as
 * ids. toOutput resolves these ids against the ranking-wide medal catalog passed to the
 * constructor, then maps the matches with RankingMedalDataMapper. toInput copies the basic fields
 * but drops the medals.
 */
package co.seldarel.squadr.data.mappers.ranking.team

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.ranking.RankingMedalDataEntity
import co.seldarel.squadr.data.entities.ranking.RankingTeamDataEntity
import co.seldarel.squadr.data.mappers.ranking.medal.RankingMedalDataMapper
import co.seldarel.squadr.domain.entities.ranking.RankingTeamDomainEntity

/**
 * medals is the ranking's full medal catalog, used only to look up the ids found in each team.
 */
class RankingTeamDataMapper(private val medals: List<RankingMedalDataEntity>) : ViewModelType2<RankingTeamDataEntity, RankingTeamDomainEntity> {

    /**
     * Example: team medals [3, 7, 9] with a catalog holding ids 3 and 9 gives two medals, in the
     * team's order. Id 7 is dropped by mapNotNull, and a null medals list gives an empty list. If
     * an id appears twice in the catalog, firstOrNull takes the first entry. If an id repeats in
     * the team's list, the medal appears twice in the output.
     */
    override fun toOutput(input: RankingTeamDataEntity): RankingTeamDomainEntity {
        return RankingTeamDomainEntity(
            id = input.id,
            name = input.name,
            image = input.image,
            points = input.points,
            rank = input.rank,
            medals = RankingMedalDataMapper().toDomainEntities(input.medals?.mapNotNull { teamMedal -> medals.firstOrNull { it.id == teamMedal } } ?: listOf() )
        )
    }

    /**
     * medals is set to null, so converting the result back with toOutput gives a team with no
     * medals.
     */
    override fun toInput(output: RankingTeamDomainEntity): RankingTeamDataEntity {
        return RankingTeamDataEntity(
            id = output.id,
            name = output.name,
            image = output.image,
            points = output.points,
            rank = output.rank,
            medals = null
        )
    }

    /**
     * Used by RankingDataMapper.toOutput to map every team with the same medal catalog.
     */
    fun toDomainEntities(input: List<RankingTeamDataEntity>): List<RankingTeamDomainEntity> {
        return mapAllToOutput(input = input)
    }
}
