/*
 * Adapts a remote user API to the data layer's UserDataSource contract. Each method passes its
 * arguments to the injected UserRemoteSource and, on success, converts the remote payload into a
 * data entity using a mapper created for that call. A failed Result from the remote side passes
 * through unchanged. The class keeps no state between calls, so its methods can be called in any
 * order.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.user.UserDataEntity
import co.seldarel.squadr.data.entities.user.UserEditDataEntity
import co.seldarel.squadr.data.entities.user.UserSearchDataEntity
import co.seldarel.squadr.data.entities.user.UserStatsDataEntity
import co.seldarel.squadr.data.entities.user.UserStatusDataEntity
import co.seldarel.squadr.data.interfaces.UserDataSource
import com.seldarel.squadr.remote.mappers.user.toUserSearchDataList
import com.seldarel.squadr.remote.mappers.user.UserStatusRemoteMapper
import com.seldarel.squadr.remote.mappers.user.edit.UserEditRemoteMapper
import com.seldarel.squadr.remote.mappers.user.informations.UserRemoteMapper
import com.seldarel.squadr.remote.mappers.user.stats.UserStatsRemoteMapper
import com.seldarel.squadr.remote.interfaces.UserRemoteSource

class UserSource(private val remoteSource: UserRemoteSource): UserDataSource {
    override suspend fun getUserStats(id: String?): Result<UserStatsDataEntity> {
        // mapCatching turns an exception thrown by the mapper into a failed Result, so it does not
        // escape the suspend call.
        return remoteSource.getUserStats(id)
            .mapCatching {
                UserStatsRemoteMapper().toOutput(it)
            }
    }

    override suspend fun listUsers(): Result<List<UserDataEntity>> {
        return remoteSource.getUsers()
            .mapCatching {
                UserRemoteMapper().toUserDataList(it)
            }
    }

    override suspend fun followUser(id: String): Result<Boolean> {
        // The identity mapCatching returns the Boolean as it is, and a failure from the remote
        // call comes back unchanged.
        return remoteSource.followUser(id)
            .mapCatching { it }
    }

    override suspend fun uploadUserPhoto(photoPath: String): Result<Boolean> {
        return remoteSource.updateUserPhoto(photoPath)
            .mapCatching { it }
    }

    /**
     * The nullable id is passed on as given, and the remote source decides what a null id selects.
     */
    override suspend fun getUser(id: String?): Result<UserDataEntity> {
        return remoteSource.getUser(id)
            .mapCatching {
                UserRemoteMapper().toOutput(it)
            }
    }

    override suspend fun getUserStatus(): Result<UserStatusDataEntity> {
        return remoteSource.getUserStatus()
            .mapCatching {
                UserStatusRemoteMapper().toOutput(it)
            }
    }

    override suspend fun deleteAccount(): Result<Boolean> {
        return remoteSource.logout()
            .mapCatching { it }
    }

    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Boolean> {
        return remoteSource.changePassword(oldPassword, newPassword)
            .mapCatching { it }
    }

    override suspend fun updateUser(user: UserEditDataEntity): Result<Boolean> {
        // The edit entity is converted to the remote input shape before the request, outside any
        // Result, so an exception from this mapper is thrown rather than wrapped.
        val remote = UserEditRemoteMapper().toInput(user)
        return remoteSource.updateUser(remote)
            .mapCatching { it }
    }

    override suspend fun searchUsers(
        spaceId: String?,
        searchText: String?,
        limit: Int?,
        offset: Int?
    ): Result<List<UserSearchDataEntity>> {
        // All four filters are nullable and passed on unchanged, and the list is mapped by an
        // extension function rather than a mapper instance.
        return remoteSource.searchUsers(spaceId, searchText, limit, offset)
            .mapCatching {
                it.toUserSearchDataList()
            }
    }
}
