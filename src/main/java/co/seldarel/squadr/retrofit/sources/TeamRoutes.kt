/*
 * Implements the team remote source by forwarding each operation to the team service from
 * serviceProvider, wrapped in BaseService's apiCall or apiCallIgnoreResponseBody so every method
 * returns a Result. Read operations pass the service's payload through. Write operations discard
 * the response body and map success to true. The service is requested from serviceProvider on
 * every call rather than stored, and no calls depend on an earlier one.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.IdRemoteEntity
import com.seldarel.squadr.remote.entities.team.CreateTeamRemote
import com.seldarel.squadr.remote.entities.team.EditTeamRemoteEntity
import com.seldarel.squadr.remote.entities.team.JoinTeamRemote
import com.seldarel.squadr.remote.entities.team.TeamActivityStatsRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamSearchBodyRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamSearchRemoteEntity
import com.seldarel.squadr.remote.interfaces.TeamRemoteSource
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class TeamRoutes(
    private val serviceProvider: ServiceProvider
) : BaseService(), TeamRemoteSource {
    override suspend fun getTeam(id: String?): Result<TeamRemoteEntity> = apiCall {
        // A non-null id fetches that team, while a null id asks for the caller's own team through
        // getMyTeam.
        id?.let {
            serviceProvider.getTeamService().getTeam(id)
        } ?: serviceProvider.getTeamService().getMyTeam()
    }

    /**
     * mapCatching only runs on success and its lambda cannot throw, so the Boolean is always true
     * and any failure stays a failure Result.
     */
    override suspend fun createTeam(name: String, code: String?): Result<Boolean> =
        apiCallIgnoreResponseBody {
            // A null code is sent as an empty string here; updateTeam always gets a code.
            serviceProvider.getTeamService().createTeam(
                CreateTeamRemote(name, code ?: "")
            )
        }.mapCatching { true }

    override suspend fun leaveTeam(): Result<Boolean> =
        apiCallIgnoreResponseBody {
            serviceProvider.getTeamService().leaveTeam()
        }.mapCatching { true }

    override suspend fun updateTeam(name: String, code: String): Result<Boolean> =
        apiCallIgnoreResponseBody {
            serviceProvider.getTeamService().editTeam(
                EditTeamRemoteEntity(name, code)
            )
        }.mapCatching { true }

    override suspend fun searchTeams(
        spaceId: String?,
        searchText: String?,
        limit: Int?,
        offset: Int?
    ): Result<List<TeamSearchRemoteEntity>> =
        apiCall {
            // The filters and paging values go into the body as given, even when null, and the
            // sort is fixed to team_name ascending.
            serviceProvider.getTeamService().searchTeams(
                TeamSearchBodyRemoteEntity(
                    spaceId,
                    searchText,
                    limit,
                    offset,
                    "team_name",
                    "ASC"
                )
            )
        }

    override suspend fun getTeamActivityStats(): Result<List<TeamActivityStatsRemoteEntity>> =
        apiCall {
            serviceProvider.getTeamService().getTeamStatistics()
        }

    /**
     * A null code is placed in JoinTeamRemote as is, with no empty-string fallback.
     */
    override suspend fun joinTeam(teamId: String, code: String?): Result<Boolean> =
        apiCallIgnoreResponseBody {
            serviceProvider.getTeamService().joinTeam(
                teamId, JoinTeamRemote(code)
            )
        }.mapCatching { true }

    override suspend fun setTeamCaptain(userId: String): Result<Boolean> =
        apiCallIgnoreResponseBody {
            // Only the user id is sent in IdRemoteEntity, with no team id in the request.
            serviceProvider.getTeamService().setTeamCaptain(
                IdRemoteEntity(userId)
            )
        }.mapCatching { true }

    override suspend fun kickTeamMember(userId: String): Result<Boolean> =
        apiCallIgnoreResponseBody {
            serviceProvider.getTeamService().kickTeamMember(
                IdRemoteEntity(userId)
            )
        }.mapCatching { true }

    override suspend fun getSearchableTeams(): Result<List<TeamSearchRemoteEntity>> =
        apiCall {
            serviceProvider.getTeamService().getTeams()
        }

    override suspend fun updateTeamPhoto(photoPath: String): Result<Boolean> {
        val file = File(photoPath)
        // The media type is always image/jpeg, whatever the file's real format.
        val requestFile = file.asRequestBody("image/jpeg".toMediaType())
        // The form field is named image and the file name is the last path segment, so
        // /cache/p.jpg is sent as p.jpg.
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)

        // asRequestBody reads the file only when the request is written, so a missing path fails
        // during the upload inside the wrapper.
        return apiCallIgnoreResponseBody {
            serviceProvider.getTeamService().uploadTeamImage(body)
        }.mapCatching { true }
    }
}
