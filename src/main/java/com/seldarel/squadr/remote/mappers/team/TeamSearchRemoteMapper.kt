/*
 * Turns team search results from the server into data entities, one at a time or as a list, with
 * fallbacks for missing fields.
 */
package com.seldarel.squadr.remote.mappers.team

import co.seldarel.squadr.data.entities.team.TeamSearchDataEntity
import com.seldarel.squadr.remote.entities.team.TeamSearchRemoteEntity

fun TeamSearchRemoteEntity.toData(): TeamSearchDataEntity {
    return with(this) {
        TeamSearchDataEntity(
            id,
            teamName ?: name.orEmpty(),
            isPrivate,
            image,
            users.orEmpty(),
            nbMembers ?: users?.size ?: 0
        )
    }
}

fun List<TeamSearchRemoteEntity>.toDataList(): List<TeamSearchDataEntity> = map { it.toData() }
