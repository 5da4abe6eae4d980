package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.team.TeamActivityStatsDomainEntity
import co.seldarel.squadr.domain.entities.team.TeamDomainEntity
import co.seldarel.squadr.domain.entities.team.TeamSearchDomainEntity
import kotlinx.coroutines.flow.Flow

interface TeamRepositorySource {
    /**
     * A null id gets the user's own team.
     */
    fun getTeam(id: String?): Flow<TeamDomainEntity>
    fun getTeamActivityStats(): Flow<List<TeamActivityStatsDomainEntity>>
    /**
     * code may be null when joining and creating, but is required for update.
     */
    fun joinTeam(id: String, code: String?): Flow<Boolean>
    fun createTeam(name: String, code: String?): Flow<Boolean>
    fun updateTeam(name: String, code: String): Flow<Boolean>
    fun setTeamCaptain(id: String): Flow<Boolean>
    /**
     * Every search argument is nullable.
     */
    fun searchTeams(searchText: String?, limit: Int?, offset: Int?): Flow<List<TeamSearchDomainEntity>>
    fun getMyTeams(): Flow<List<TeamSearchDomainEntity>>
    fun leaveTeam(): Flow<Boolean>
    fun uploadTeamPhoto(photoPath: String): Flow<Boolean>
    fun kickTeamMember(id: String): Flow<Boolean>
}
