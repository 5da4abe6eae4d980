package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.team.TeamActivityStatsRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamSearchRemoteEntity

interface TeamRemoteSource {

    suspend fun getTeam(id: String?): Result<TeamRemoteEntity>

    suspend fun leaveTeam(): Result<Boolean>

    suspend fun getSearchableTeams(): Result<List<TeamSearchRemoteEntity>>

    /**
     * Every search argument is nullable, so any may be omitted. searchUsers takes the same
     * parameters.
     */
    suspend fun searchTeams(
        spaceId: String?, searchText: String?, limit: Int?, offset: Int?
    ): Result<List<TeamSearchRemoteEntity>>

    suspend fun getTeamActivityStats(): Result<List<TeamActivityStatsRemoteEntity>>

    suspend fun createTeam(name: String, code: String?): Result<Boolean>

    suspend fun kickTeamMember(id: String): Result<Boolean>

    /**
     * updateTeam and updateTeamPhoto take no team id, unlike getTeam, kickTeamMember and setTeamCaptain.
     */
    suspend fun updateTeam(name: String, code: String): Result<Boolean>

    suspend fun updateTeamPhoto(photoPath: String): Result<Boolean>

    suspend fun setTeamCaptain(id: String): Result<Boolean>

    /**
     * Joining needs the team id; the code may be null.
     */
    suspend fun joinTeam(id: String, code: String?): Result<Boolean>
}
