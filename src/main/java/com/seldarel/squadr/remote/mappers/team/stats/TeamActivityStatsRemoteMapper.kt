/*
 * Converts team activity statistics between the remote entity and the data entity in both
 * directions. Both directions copy id, type, points, value and title field for field, with no
 * defaults or renaming, so a round trip gives back the same five values.
 */
package com.seldarel.squadr.remote.mappers.team.stats

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.team.TeamActivityStatsDataEntity
import com.seldarel.squadr.remote.entities.team.TeamActivityStatsRemoteEntity

class TeamActivityStatsRemoteMapper : ViewModelType2<TeamActivityStatsRemoteEntity, TeamActivityStatsDataEntity> {
    override fun toOutput(input: TeamActivityStatsRemoteEntity): TeamActivityStatsDataEntity =
            with(input) {
                TeamActivityStatsDataEntity(
                        id = id,
                        type = type,
                        points = points,
                        value = value,
                        title = title
                )
            }

    /**
     * Converts a whole list through mapAllToOutput inherited from ViewModelType2 rather than
     * mapping here; this class has no list counterpart for toInput.
     */
    fun toDataEntities(list: List<TeamActivityStatsRemoteEntity>): List<TeamActivityStatsDataEntity> = mapAllToOutput(list)

    override fun toInput(output: TeamActivityStatsDataEntity): TeamActivityStatsRemoteEntity =
            with(output) {
                TeamActivityStatsRemoteEntity(
                        id = id,
                        type = type,
                        points = points,
                        value = value,
                        title = title
                )
            }
}
