/*
 * Declares the team endpoints. Listing, searching, creating and joining teams by id go under
 * "teams", while managing the caller's own team (image, edit, kick, leave, statistics, captain)
 * goes under "my/team". The "my/team" calls carry no team id, so these parameters do not choose
 * which team they act on. Results arrive as Response objects, so callers must check HTTP errors
 * themselves.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.IdRemoteEntity
import com.seldarel.squadr.remote.entities.team.CreateTeamRemote
import com.seldarel.squadr.remote.entities.team.EditTeamRemoteEntity
import com.seldarel.squadr.remote.entities.team.JoinTeamRemote
import com.seldarel.squadr.remote.entities.team.TeamActivityStatsRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamSearchBodyRemoteEntity
import com.seldarel.squadr.remote.entities.team.TeamSearchRemoteEntity
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface TeamService {

    companion object {
        private const val TEAM_API = "teams"
        private const val MY_TEAM_API = "my/team"
    }

    @POST("$MY_TEAM_API/image")
    @Multipart
    suspend fun uploadTeamImage(@Part photo: MultipartBody.Part): Response<Void>

    @GET(TEAM_API)
    suspend fun getTeams(): Response<List<TeamSearchRemoteEntity>>

    @POST("$TEAM_API/search")
    suspend fun searchTeams(@Body body: TeamSearchBodyRemoteEntity): Response<List<TeamSearchRemoteEntity>>

    @POST(TEAM_API)
    suspend fun createTeam(@Body team: CreateTeamRemote): Response<Void>

    @GET("$TEAM_API/{id}")
    suspend fun getTeam(@Path("id") id: String): Response<TeamRemoteEntity>

    @PATCH(MY_TEAM_API)
    suspend fun editTeam(@Body teamEditRemoteEntity: EditTeamRemoteEntity): Response<Void>

    @POST("$TEAM_API/{id}/join")
    suspend fun joinTeam(
        @Path("id") id: String,
        @Body body: JoinTeamRemote
    ): Response<Void>

    @GET(MY_TEAM_API)
    suspend fun getMyTeam(): Response<TeamRemoteEntity>

    /**
     * The member to remove is sent as an IdRemoteEntity JSON body rather than in the path;
     * setTeamCaptain passes its target the same way.
     */
    @POST("$MY_TEAM_API/kick")
    suspend fun kickTeamMember(@Body id: IdRemoteEntity): Response<Void>

    @POST("$MY_TEAM_API/leave")
    suspend fun leaveTeam(): Response<Void>

    @GET("$MY_TEAM_API/statistics")
    suspend fun getTeamStatistics(): Response<List<TeamActivityStatsRemoteEntity>>

    @PATCH("$MY_TEAM_API/captain")
    suspend fun setTeamCaptain(@Body id: IdRemoteEntity): Response<Void>
}
