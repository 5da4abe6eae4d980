/*
 * Serves team calls from bundled JSON assets and fixed answers. Reads pick an asset, decode it
 * with a Moshi adapter for the target type and pass the value to toResult; getTeam is the only
 * read whose argument changes which file is used. Membership and edit calls such as joining,
 * kicking or renaming report success without reading or storing anything, so later reads return
 * the same assets as before.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils.toResult
import com.seldarel.squadr.remote.entities.team.TeamActivityStatsRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamSearchRemoteEntity
import com.seldarel.squadr.remote.interfaces.TeamRemoteSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TeamRoutes(
    private val context: Context,
    private val moshi: Moshi
) : TeamRemoteSource {

    /**
     * Reports success without reading any asset, so leaving never fails here.
     */
    override suspend fun leaveTeam(): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun getSearchableTeams(): Result<List<TeamSearchRemoteEntity>> {
        // Uses the same asset and decoding as searchTeams, so both return identical lists.
        val payload = context.readAssetText("payloads/AllTeams.json")
        val listType = Types.newParameterizedType(List::class.java, TeamSearchRemoteEntity::class.java)
        val jsonAdapter: JsonAdapter<List<TeamSearchRemoteEntity>> = moshi.adapter(listType)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun kickTeamMember(id: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun setTeamCaptain(id: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun updateTeamPhoto(photoPath: String): Result<Boolean> {
        return Result.success(true)
    }

    /**
     * code may be null and id may be anything; the call succeeds either way.
     */
    override suspend fun joinTeam(id: String, code: String?): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun createTeam(name: String, code: String?): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun updateTeam(name: String, code: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun getTeam(id: String?): Result<TeamRemoteEntity> {
        // Without an id the current user's own team is loaded
        val filename = id?.let { "Team" } ?: "MyTeam"
        // For example, id "7" reads payloads/Team.json and null reads payloads/MyTeam.json; any
        // non-null id, including an empty one, gives Team.
        val payload = context.readAssetText("payloads/$filename.json")
        val jsonAdapter: JsonAdapter<TeamRemoteEntity> = moshi.adapter(TeamRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun searchTeams(
        spaceId: String?,
        searchText: String?,
        limit: Int?,
        offset: Int?
    ): Result<List<TeamSearchRemoteEntity>> {
        // spaceId, searchText, limit and offset are not used, so there is no filtering or paging:
        // each call returns the full AllTeams.json list.
        val payload = context.readAssetText("payloads/AllTeams.json")
        val listType = Types.newParameterizedType(List::class.java, TeamSearchRemoteEntity::class.java)
        val jsonAdapter: JsonAdapter<List<TeamSearchRemoteEntity>> = moshi.adapter(listType)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun getTeamActivityStats(): Result<List<TeamActivityStatsRemoteEntity>> {
        val payload = context.readAssetText("payloads/")
        // The text is decoded as a list, so what is read here must be a JSON array of
        // TeamActivityStatsRemoteEntity objects.
        val listType = Types.newParameterizedType(List::class.java, TeamActivityStatsRemoteEntity::class.java)
        val jsonAdapter: JsonAdapter<List<TeamActivityStatsRemoteEntity>> = moshi.adapter(listType)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }
}
