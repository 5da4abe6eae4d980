package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.team.TeamActivityStatsDomainEntity
import co.seldarel.squadr.domain.entities.team.TeamDomainEntity
import co.seldarel.squadr.domain.entities.team.TeamSearchDomainEntity
import kotlinx.coroutines.flow.Flow

interface TeamRepositorySource {
    fun getTeam(id: String): Flow<TeamDomainEntity?>
    fun getTeamActivityStats(): Flow<List<TeamActivityStatsDomainEntity?>>
    /**
     * code may be null when joining, but is required for create and update.
     */
    fun joinTeam(id: String, code: String?): Flow<Boolean>
    fun createTeam(name: String, code: String): Flow<Boolean>
    fun updateTeam(name: String, code: String): Flow<Boolean>
    fun leaveTeam(id: String): Flow<Boolean>
    /**
     * Every search argument is nullable, and result elements may be null.
     */
    fun searchTeams(searchText: String?, limit: Int?, offset: Int?): Flow<List<TeamSearchDomainEntity?>>
    fun getMyTeams(): Flow<List<TeamSearchDomainEntity?>>
    fun isInTeam(): Flow<Boolean>
    fun uploadTeamPhoto(photoPath: String): Flow<Boolean>
    fun deleteTeam(id: String): Flow<Boolean>
}
