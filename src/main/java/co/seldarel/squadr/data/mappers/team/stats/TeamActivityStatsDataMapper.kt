package co.seldarel.squadr.data.mappers.team.stats

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.team.TeamActivityStatsDataEntity
import co.seldarel.squadr.domain.entities.team.TeamActivityStatsDomainEntity

class TeamActivityStatsDataMapper : ViewModelType2<TeamActivityStatsDataEntity, TeamActivityStatsDomainEntity> {

    override fun toInput(output: TeamActivityStatsDomainEntity): TeamActivityStatsDataEntity {
        return TeamActivityStatsDataEntity(id = output.id,
                type = output.type,
                points = output.points,
                value = output.value,
                title = output.title)
    }

    /**
     * Named for callers; the conversion itself is done by the inherited mapAllToOutput.
     */
    fun toDomainList(input: List<TeamActivityStatsDataEntity>): List<TeamActivityStatsDomainEntity> {
        return mapAllToOutput(input)
    }

    override fun toOutput(input: TeamActivityStatsDataEntity): TeamActivityStatsDomainEntity {
        return TeamActivityStatsDomainEntity(id = input.id,
                type = input.type,
                points = input.points,
                value = input.value,
                title = input.title)
    }
}
