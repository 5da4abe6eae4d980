/*
 * Declares suspend calls to list, fetch, update and search users, read user status and stats,
 * change the password, follow a user and log out. Each call comes back as a Result.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.user.UserEditRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserSearchRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserStatsRemoteEntity
import com.seldarel.squadr.remote.entities.user.UserStatusRemoteEntity

interface UserRemoteSource {

    suspend fun getUsers(): Result<List<UserRemoteEntity>>

    /**
     * The id is nullable here and in getUserStats, while followUser requires one.
     */
    suspend fun getUser(id: String?): Result<UserRemoteEntity>

    suspend fun getUserStatus(): Result<UserStatusRemoteEntity>

    suspend fun getUserStats(id: String?): Result<UserStatsRemoteEntity>

    suspend fun updateUser(user: UserEditRemoteEntity): Result<Boolean>

    suspend fun updateUserPhoto(photoPath: String): Result<Boolean>

    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Boolean>

    suspend fun followUser(id: String): Result<Boolean>

    /**
     * Takes the same nullable parameters as TeamRemoteSource.searchTeams but yields
     * UserSearchRemoteEntity items.
     */
    suspend fun searchUsers(
        spaceId: String?, searchText: String?, limit: Int?, offset: Int?
    ): Result<List<UserSearchRemoteEntity>>

    suspend fun logout(): Result<Boolean>
}
