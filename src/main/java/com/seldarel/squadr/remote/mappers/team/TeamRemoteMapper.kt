/*
 * Turns a team received from the server into the data-layer team, filling in its name and member
 * list. The other fields are copied unchanged.
 */
package com.seldarel.squadr.remote.mappers.team

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.team.TeamDataEntity
import com.seldarel.squadr.remote.entities.team.TeamRemoteEntity
import com.seldarel.squadr.remote.mappers.user.informations.UserRemoteMapper

class TeamRemoteMapper :
    ViewModelType<TeamRemoteEntity, TeamDataEntity> {
    override fun convert(input: TeamRemoteEntity): TeamDataEntity {
        return with(input) {
            TeamDataEntity(
                id,
                teamName ?: name.orEmpty(),
                image,
                isPrivate,
                code,
                users?.let { UserRemoteMapper().toUserDataList(it) }.orEmpty(),
                captainId,
                rank,
                totalPoints
            )
        }
    }
}
