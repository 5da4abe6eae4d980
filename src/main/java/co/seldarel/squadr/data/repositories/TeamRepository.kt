/*
 * Wraps each team operation of the data source in a cold flow that runs on the IO dispatcher once
 * collected, emits one mapped value and completes. Failures from the source are rethrown by
 * getOrThrow inside the flow, so collectors receive them as flow exceptions. The preference key
 * user_team_id is shared state: getTeam and joinTeam write it and leaveTeam removes it.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.interfaces.TeamDataSource
import co.seldarel.squadr.data.mappers.team.TeamDataMapper
import co.seldarel.squadr.data.mappers.team.toDomainList
import co.seldarel.squadr.data.mappers.team.stats.TeamActivityStatsDataMapper
import co.seldarel.squadr.domain.entities.team.TeamActivityStatsDomainEntity
import co.seldarel.squadr.domain.entities.team.TeamDomainEntity
import co.seldarel.squadr.domain.entities.team.TeamSearchDomainEntity
import co.seldarel.squadr.domain.interfaces.TeamRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TeamRepository(
    private val preferences: SQRPreferences,
    private val teamSource: TeamDataSource
) : TeamRepositorySource {
    /**
     * When id is null, the returned team's id is stored under user_team_id; a non-null id leaves
     * preferences unchanged.
     */
    override fun getTeam(id: String?): Flow<TeamDomainEntity> = flow {
        // getOrThrow runs before any preference write, so a failed fetch stores nothing and emits
        // nothing.
        val response = teamSource.getTeam(id).getOrThrow()
        id?: run {
            preferences.put("user_team_id", response.id)
        }
        // The mapper is built with the same preferences, after the possible write above.
        emit(TeamDataMapper(preferences).convert(response))
    }.flowOn(Dispatchers.IO)

    override fun getTeamActivityStats(): Flow<List<TeamActivityStatsDomainEntity>> = flow {
        val response = teamSource.listTeamActivityStats().getOrThrow()
        emit(TeamActivityStatsDataMapper().toDomainList(response))
    }.flowOn(Dispatchers.IO)

    override fun joinTeam(id:String, secretKey: String?): Flow<Boolean> = flow {
        val response = teamSource.joinTeam(id, secretKey).getOrThrow()
        // The requested id is stored once the call returns without failure, whatever Boolean the
        // result carries.
        preferences.put("user_team_id", id)
        emit(response)
    }.flowOn(Dispatchers.IO)

    override fun updateTeam(name: String, code: String): Flow<Boolean> = flow {
        val response = teamSource.updateTeam(name, code).getOrThrow()
        emit(response)
    }.flowOn(Dispatchers.IO)

    override fun createTeam(name: String, secretKey: String?): Flow<Boolean> = flow {
        val response = teamSource.createTeam(name, secretKey).getOrThrow()
        emit(response)
    }.flowOn(Dispatchers.IO)

    override fun setTeamCaptain(id: String): Flow<Boolean> = flow {
        val response = teamSource.setTeamCaptain(id).getOrThrow()
        emit(response)
    }.flowOn(Dispatchers.IO)

    override fun searchTeams(text: String?, page: Int?, limit: Int?): Flow<List<TeamSearchDomainEntity>> = flow {
        // A missing space_id gives null, which is passed on to the source; a non-String value
        // throws ClassCastException inside the flow.
        val spaceId = preferences.all["space_id"] as String?
        val response = teamSource.searchTeams(spaceId, text, page, limit).getOrThrow()
        emit(response.toDomainList())
    }.flowOn(Dispatchers.IO)

    override fun getMyTeams(): Flow<List<TeamSearchDomainEntity>> = flow {
        val response = teamSource.listSearchableTeams().getOrThrow()
        emit(response.toDomainList())
    }.flowOn(Dispatchers.IO)

    override fun leaveTeam(): Flow<Boolean> = flow {
        val response = teamSource.leaveTeam().getOrThrow()
        // The key is removed only after leaveTeam succeeds; on failure it stays in place.
        preferences.remove("user_team_id")
        emit(response)
    }.flowOn(Dispatchers.IO)

    override fun uploadTeamPhoto(photoPath: String): Flow<Boolean> = flow {
        val response = teamSource.uploadTeamPhoto(photoPath).getOrThrow()
        emit(response)
    }.flowOn(Dispatchers.IO)

    override fun kickTeamMember(id: String): Flow<Boolean> = flow {
        val response = teamSource.kickTeamMember(id).getOrThrow()
        emit(response)
    }.flowOn(Dispatchers.IO)
}
