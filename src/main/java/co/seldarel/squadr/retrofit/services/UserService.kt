/*
 * Declares the user endpoints. Lookups and statistics for any user by id go under "users", along
 * with search and boost, while calls on the caller's own account (status, profile, edit, password,
 * image, statistics, deletion) use "my" paths. Companion constants build most paths, but
 * "my/status" and "my/statistics" are written as literals. Each call returns a Response, so
 * callers check success before reading the body.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.team.TeamSearchBodyRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserEditRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserPasswordRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserSearchRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserStatsRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserStatusRemoteEntity
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface UserService {

    companion object {
        private const val USER_API = "users"
        private const val IMAGE_API = "my/image"
        private const val MY_USER_API = "my/user"
        private const val TAG_SEARCH = "search"
        private const val PASSWORD_API = "my/password"
        private const val BOOST_TAG = "boost"
    }

    /**
     * Deletes with no id or body, so the request path itself does not name which account is
     * removed.
     */
    @DELETE(MY_USER_API)
    suspend fun deleteMyUser(): Response<Void>

    @GET("$USER_API/{id}")
    suspend fun getUser(@Path("id") id: String): Response<UserRemoteEntity>

    @GET("$USER_API/{id}/statistics")
    suspend fun getUserStatistics(@Path("id") id: String): Response<UserStatsRemoteEntity>

    @GET(USER_API)
    suspend fun getUsers(): Response<List<UserRemoteEntity>>

    /**
     * Reuses the team search body type, so user and team searches send the same request shape;
     * results decode to UserSearchRemoteEntity rather than the full UserRemoteEntity.
     */
    @POST("$USER_API/$TAG_SEARCH")
    suspend fun searchUsers(@Body body: TeamSearchBodyRemoteEntity): Response<List<UserSearchRemoteEntity>>

    @GET("my/status")
    suspend fun getMyStatus(): Response<UserStatusRemoteEntity>

    @GET(MY_USER_API)
    suspend fun getMyUser(): Response<UserRemoteEntity>

    @PATCH(MY_USER_API)
    suspend fun editMyUser(@Body user: UserEditRemoteEntity): Response<Void>

    /**
     * Sends no body; the boosted user is given only by the id path segment.
     */
    @POST("$USER_API/{id}/$BOOST_TAG")
    suspend fun boostUser(@Path("id") userId: String): Response<Void>

    @PATCH(PASSWORD_API)
    suspend fun changePassword(@Body passwordBody: UserPasswordRemoteEntity): Response<Void>

    @Multipart
    @POST(IMAGE_API)
    suspend fun uploadUserImage(@Part photo: MultipartBody.Part): Response<Void>

    @GET("my/statistics")
    suspend fun getMyStatistics(): Response<UserStatsRemoteEntity>
}
