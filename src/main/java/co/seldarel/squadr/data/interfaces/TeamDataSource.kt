package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.team.TeamActivityStatsDataEntity
import co.seldarel.squadr.data.entities.team.TeamDataEntity
import co.seldarel.squadr.data.entities.team.TeamSearchDataEntity

interface TeamDataSource {

    suspend fun listSearchableTeams(): Result<List<TeamSearchDataEntity>>
    suspend fun leaveTeam(): Result<Boolean>
    /**
     * Every search argument is nullable, so any may be omitted.
     */
    suspend fun searchTeams(
        spaceId: String?,
        searchText: String?,
        limit: Int?,
        offset: Int?
    ): Result<List<TeamSearchDataEntity>>

    suspend fun kickTeamMember(id: String): Result<Boolean>
    suspend fun createTeam(name: String, code: String?): Result<Boolean>
    /**
     * updateTeam takes no id, unlike kickTeamMember, getTeam and setTeamCaptain.
     */
    suspend fun updateTeam(name: String, code: String): Result<Boolean>
    suspend fun getTeam(id: String?): Result<TeamDataEntity>
    /**
     * Joining needs the team id; the code may be null.
     */
    suspend fun joinTeam(
        id: String,
        code: String?
    ): Result<Boolean>

    suspend fun setTeamCaptain(id: String): Result<Boolean>
    suspend fun uploadTeamPhoto(photoPath: String): Result<Boolean>
    suspend fun listTeamActivityStats(): Result<List<TeamActivityStatsDataEntity>>
}
