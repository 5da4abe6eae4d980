/*
 * Declares user reads, search, editing, photo upload, following, password change and account
 * deletion, each returning a Result.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.user.UserDataEntity
import co.seldarel.squadr.data.entities.user.UserEditDataEntity
import co.seldarel.squadr.data.entities.user.UserSearchDataEntity
import co.seldarel.squadr.data.entities.user.UserStatsDataEntity
import co.seldarel.squadr.data.entities.user.UserStatusDataEntity

interface UserDataSource {
    suspend fun listUsers(): Result<List<UserDataEntity>>
    suspend fun getUserStatus(): Result<UserStatusDataEntity>

    /**
     * All four search arguments are nullable, so any of them may be left out.
     */
    suspend fun searchUsers(
        spaceId: String?,
        searchText: String?,
        limit: Int?,
        offset: Int?
    ): Result<List<UserSearchDataEntity>>

    suspend fun updateUser(user: UserEditDataEntity): Result<Boolean>
    suspend fun deleteAccount(): Result<Boolean>
    /**
     * getUserStats and getUser accept a null id, while followUser requires one.
     */
    suspend fun getUserStats(id: String?): Result<UserStatsDataEntity>
    suspend fun uploadUserPhoto(photoPath: String): Result<Boolean>
    suspend fun getUser(id: String?): Result<UserDataEntity>
    suspend fun followUser(id: String): Result<Boolean>
    /**
     * Takes the old password together with the new one.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Boolean>
}
