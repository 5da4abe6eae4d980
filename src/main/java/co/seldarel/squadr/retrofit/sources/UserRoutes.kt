/*
 * Implements the user remote source by forwarding each request to the user service that
 * serviceProvider returns, fetched anew inside every method, and wrapping the call in
 * BaseService's apiCall or apiCallIgnoreResponseBody so that every method returns a Result. Reads
 * pass the decoded entity through unchanged. Writes discard the response body and turn success
 * into true. The provider is the only state the class holds, and no call depends on another having
 * run first.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.team.TeamSearchBodyRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserEditRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserPasswordRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserSearchRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserStatsRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserStatusRemoteEntity
import com.seldarel.squadr.remote.interfaces.UserRemoteSource
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class UserRoutes(private val serviceProvider: ServiceProvider) : BaseService(), UserRemoteSource {

    // Without an id, the statistics of the current user are requested
    override suspend fun getUserStats(userId: String?): Result<UserStatsRemoteEntity> = apiCall {
        userId?.let {
            serviceProvider.getUserService().getUserStatistics(id = it)
        } ?: serviceProvider.getUserService().getMyStatistics()
    }

    override suspend fun getUsers(): Result<List<UserRemoteEntity>> = apiCall {
        serviceProvider.getUserService().getUsers()
    }

    /**
     * A successful call always yields true and a failed call stays a failure, so callers never
     * receive false; logout, changePassword and updateUser follow the same rule.
     */
    override suspend fun followUser(userId: String): Result<Boolean> = apiCallIgnoreResponseBody {
        serviceProvider.getUserService().boostUser(userId)
    }.mapCatching { true }

    override suspend fun updateUserPhoto(photoLocalPath: String): Result<Boolean> {
        // File only wraps the path; it does not read the file or check that it exists.
        val file = File(photoLocalPath)
        // The media type is always image/jpeg, whatever the file holds, so a path ending in a.png
        // is still sent labelled as JPEG.
        val requestFile = file.asRequestBody("image/jpeg".toMediaType())
        // The multipart field is named image, and the filename is the last path segment, so
        // /tmp/a.png is sent as a.png.
        val image = MultipartBody.Part.createFormData("image", file.name, requestFile)
        // The request part is built before apiCallIgnoreResponseBody runs, so only the upload
        // itself happens inside the wrapper.
        return apiCallIgnoreResponseBody {
            serviceProvider.getUserService().uploadUserImage(image)
        }.mapCatching { true }
    }

    // Without an id, the current user is requested
    override suspend fun getUser(id: String?): Result<UserRemoteEntity> = apiCall {
        id?.let {
            serviceProvider.getUserService().getUser(id = it)
        } ?: serviceProvider.getUserService().getMyUser()
    }

    override suspend fun getUserStatus(): Result<UserStatusRemoteEntity> = apiCall {
        serviceProvider.getUserService().getMyStatus()
    }

    /**
     * Logout is carried out by the service's deleteMyUser request and maps success to true.
     */
    override suspend fun logout(): Result<Boolean> = apiCallIgnoreResponseBody {
        serviceProvider.getUserService().deleteMyUser()
    }.mapCatching { true }

    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Boolean> = apiCallIgnoreResponseBody {
        serviceProvider.getUserService().changePassword(
            passwordBody = UserPasswordRemoteEntity(
                newPassword = newPassword,
                oldPassword = oldPassword
            )
        )
    }.mapCatching { true }

    override suspend fun updateUser(user: UserEditRemoteEntity): Result<Boolean> = apiCallIgnoreResponseBody {
        serviceProvider.getUserService().editMyUser(user)
    }.mapCatching { true }

    /**
     * limit, page and the other filters are passed through unchanged, nulls included, and the
     * search body is the team search entity.
     */
    override suspend fun searchUsers(spaceId: String?, searchText: String?, limit: Int?, page: Int?): Result<List<UserSearchRemoteEntity>> = apiCall {
        // page goes straight into offset with no scaling, so page 2 with limit 20 sends offset 2,
        // not 40. Results are always ordered by full_name ascending.
        serviceProvider.getUserService().searchUsers(
            body = TeamSearchBodyRemoteEntity(
                spaceId = spaceId,
                searchText = searchText,
                limit = limit,
                offset = page,
                orderBy = "full_name",
                orderDirection = "ASC"
            )
        )
    }
}
