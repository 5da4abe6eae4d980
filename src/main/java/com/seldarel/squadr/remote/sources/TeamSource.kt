/*
 * Adapts a remote team service to the data-layer TeamDataSource by forwarding each call to the
 * injected TeamRemoteSource and returning its outcome as a Result. Every method follows the same
 * path: call the remote, then inside runCatching either pass the success value through or convert
 * it into data entities with a mapper. Remote failures and any exception thrown during conversion
 * both come back as a failed Result instead of propagating.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.team.TeamActivityStatsDataEntity
import co.seldarel.squadr.data.entities.team.TeamDataEntity
import co.seldarel.squadr.data.entities.team.TeamSearchDataEntity
import co.seldarel.squadr.data.interfaces.TeamDataSource
import com.seldarel.squadr.remote.interfaces.TeamRemoteSource
import com.seldarel.squadr.remote.mappers.team.TeamRemoteMapper
import com.seldarel.squadr.remote.mappers.team.toDataList
import com.seldarel.squadr.remote.mappers.team.stats.TeamActivityStatsRemoteMapper

class TeamSource(
    private val remote: TeamRemoteSource,
) : TeamDataSource {
    override suspend fun setTeamCaptain(id: String): Result<Boolean> {
        // getOrThrow rethrows the remote failure's exception and runCatching catches it again, so
        // a failed Result keeps its original exception while a success value passes through
        // unchanged.
        return remote.setTeamCaptain(id).runCatching {
            getOrThrow()
        }
    }

    override suspend fun joinTeam(
        id: String,
        code: String?
    ): Result<Boolean> {
        return remote.joinTeam(id, code).runCatching {
            getOrThrow()
        }
    }

    override suspend fun listSearchableTeams(): Result<List<TeamSearchDataEntity>> {
        return remote.getSearchableTeams().runCatching {
            // An exception thrown by toDataList while converting the list is also caught here and
            // returned as a failure.
            getOrThrow().toDataList()
        }
    }

    override suspend fun leaveTeam(): Result<Boolean> {
        return remote.leaveTeam().runCatching {
            getOrThrow()
        }
    }

    override suspend fun kickTeamMember(id: String): Result<Boolean> {
        return remote.kickTeamMember(id).runCatching {
            getOrThrow()
        }
    }

    override suspend fun createTeam(name: String, code: String?): Result<Boolean> {
        return remote.createTeam(name, code).runCatching {
            getOrThrow()
        }
    }

    override suspend fun uploadTeamPhoto(photoPath: String): Result<Boolean> {
        // photoPath is forwarded unchanged to the remote photo update call.
        return remote.updateTeamPhoto(photoPath).runCatching {
            getOrThrow()
        }
    }

    override suspend fun getTeam(id: String?): Result<TeamDataEntity> {
        // A null id is passed straight to the remote; this class gives it no meaning of its own.
        return remote.getTeam(id).runCatching {
            // A new mapper is created for each call, so no mapper state carries over between
            // requests.
            TeamRemoteMapper().convert(getOrThrow())
        }
    }

    override suspend fun searchTeams(
        spaceId: String?,
        searchText: String?,
        limit: Int?,
        offset: Int?
    ): Result<List<TeamSearchDataEntity>> {
        // Filter and paging arguments may be null and are forwarded as given, without defaults or
        // range checks.
        return remote.searchTeams(
            spaceId,
            searchText,
            limit,
            offset
        ).runCatching {
            getOrThrow().toDataList()
        }
    }

    override suspend fun listTeamActivityStats(): Result<List<TeamActivityStatsDataEntity>> {
        return remote.getTeamActivityStats().runCatching {
            // The whole remote list is converted in one call, and an error in any element fails
            // the entire Result.
            TeamActivityStatsRemoteMapper().toDataEntities(getOrThrow())
        }
    }

    override suspend fun updateTeam(name: String, code: String): Result<Boolean> {
        return remote.updateTeam(name, code).runCatching {
            getOrThrow()
        }
    }
}
