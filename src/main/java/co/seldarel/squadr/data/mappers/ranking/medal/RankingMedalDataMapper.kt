/*
 * Maps ranking medals in both directions, copying the same seven fields unchanged each way. As a
 * result, toInput(toOutput(x)) gives back x's field values. The list helpers delegate to
 * mapAllToOutput and mapAllToInput from ViewModelType2. The mapper holds no state, so
 * RankingDataMapper and RankingTeamDataMapper create a new instance at each use.
 */
package co.seldarel.squadr.data.mappers.ranking.medal

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.ranking.RankingMedalDataEntity
import co.seldarel.squadr.domain.entities.ranking.RankingMedalDomainEntity

class RankingMedalDataMapper : ViewModelType2<RankingMedalDataEntity, RankingMedalDomainEntity> {

    /**
     * Image and defaultImage are both passed through without choosing between them.
     */
    override fun toOutput(input: RankingMedalDataEntity): RankingMedalDomainEntity {
        return RankingMedalDomainEntity(
            id = input.id,
            minimalRank = input.minimalRank,
            image = input.image,
            defaultImage = input.defaultImage,
            color = input.color,
            name = input.name,
            description = input.description
        )
    }

    override fun toInput(output: RankingMedalDomainEntity): RankingMedalDataEntity {
        return RankingMedalDataEntity(
            id = output.id,
            minimalRank = output.minimalRank,
            image = output.image,
            defaultImage = output.defaultImage,
            color = output.color,
            name = output.name,
            description = output.description
        )
    }

    /**
     * Used by RankingDataMapper for the ranking's medal catalog, and by RankingTeamDataMapper for
     * a team's resolved medals.
     */
    fun toDomainEntities(input: List<RankingMedalDataEntity>): List<RankingMedalDomainEntity> {
        return mapAllToOutput(input = input)
    }

    /**
     * Used by RankingDataMapper.toInput to write the medal list back to the data form.
     */
    fun toDataEntities(input: List<RankingMedalDomainEntity>): List<RankingMedalDataEntity> {
        return mapAllToInput(output = input)
    }
}
