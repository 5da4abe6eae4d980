/*
 * Serves user calls from bundled JSON assets and fixed answers. Each read loads one file, decodes
 * it with a Moshi adapter for the expected type and passes the value to toResult. Password,
 * profile, photo, follow and logout calls succeed without touching any state. Because nothing is
 * stored, an update is never visible in a later getUser.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils.toResult
import com.seldarel.squadr.remote.entities.user.UserEditRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserSearchRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserStatsRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserStatusRemoteEntity
import com.seldarel.squadr.remote.interfaces.UserRemoteSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserRoutes(
    private val context: Context,
    private val moshi: Moshi
) : UserRemoteSource {

    override suspend fun getUsers(): Result<List<UserRemoteEntity>> {
        val payload = context.readAssetText("payloads/AllUsers.json")
        // The parameterized List type lets Moshi decode every entry of AllUsers.json as a
        // UserRemoteEntity.
        val userListType = Types.newParameterizedType(List::class.java, UserRemoteEntity::class.java)
        val userListJsonAdapter: JsonAdapter<List<UserRemoteEntity>> = moshi.adapter(userListType)
        val result = userListJsonAdapter.fromJson(payload)
        return toResult(result)
    }

    /**
     * id is ignored: null and every user id both read User.json, so the user's own profile and any
     * other profile come back alike.
     */
    override suspend fun getUser(id: String?): Result<UserRemoteEntity> {
        val payload = context.readAssetText("payloads/User.json")
        val jsonAdapter: JsonAdapter<UserRemoteEntity> = moshi.adapter(UserRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    /**
     * Statistics come from ActivitiesStatistics.json for any id, null included.
     */
    override suspend fun getUserStats(id: String?): Result<UserStatsRemoteEntity> {
        val payload = context.readAssetText("payloads/ActivitiesStatistics.json")
        val jsonAdapter: JsonAdapter<UserStatsRemoteEntity> = moshi.adapter(UserStatsRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    override suspend fun getUserStatus(): Result<UserStatusRemoteEntity> {
        val payload = context.readAssetText("payloads/UserStatus.json")
        val jsonAdapter: JsonAdapter<UserStatusRemoteEntity> = moshi.adapter(UserStatusRemoteEntity::class.java)
        val result = jsonAdapter.fromJson(payload)
        return toResult(result)
    }

    /**
     * Neither password is compared or kept, so a wrong old password still succeeds.
     */
    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun updateUser(user: UserEditRemoteEntity): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun logout():  Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun updateUserPhoto(photoPath: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun followUser(id: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun searchUsers(
        spaceId: String?,
        searchText: String?,
        limit: Int?,
        offset: Int?
    ): Result<List<UserSearchRemoteEntity>> {
        // Reads no asset and wraps an empty list, so every search, whatever its text or paging,
        // finds no users.
        return toResult(listOf<UserSearchRemoteEntity>())
    }
}
