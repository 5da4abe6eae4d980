/*
 * Serves user data to the domain layer by wrapping UserDataSource calls in cold flows that run on
 * the IO dispatcher. Each Result is unwrapped with getOrThrow, so a failure reaches the collector
 * as an exception, and the data entities are mapped to domain entities. SQRPreferences holds the
 * shared local state, and this class reads or writes its "user_id", "user_team_id", "space_id" and
 * "user_distance_unit" keys. cachedUser is filled only when getUser is collected with a null id,
 * so isCaptain returns null until that has happened.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.UserStatus
import co.seldarel.squadr.data.entities.user.UserDataEntity
import co.seldarel.squadr.data.interfaces.UserDataSource
import co.seldarel.squadr.data.mappers.user.UserDataMapper
import co.seldarel.squadr.data.mappers.user.toDomain
import co.seldarel.squadr.data.mappers.user.edit.UserEditDataMapper
import co.seldarel.squadr.data.mappers.user.stats.UserStatsDataMapper
import co.seldarel.squadr.data.mappers.user.status.UserStatusDataMapper
import co.seldarel.squadr.domain.entities.user.UserDomainEntity
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity
import co.seldarel.squadr.domain.entities.user.UserSearchDomainEntity
import co.seldarel.squadr.domain.entities.user.UserStatsDomainEntity
import co.seldarel.squadr.domain.entities.user.UserStatusDomainEntity
import co.seldarel.squadr.domain.interfaces.UserRepositorySource

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserRepository(private val preferences: SQRPreferences, private val userDataSource: UserDataSource) : UserRepositorySource {
    /**
     * Set only by getUser when its id is null, and read only by isCaptain.
     */
    private var cachedUser: UserDataEntity? = null

    override fun getUserTeamId(): String? {
        // The as? cast gives null both when the key is missing and when it holds a non-String
        // value.
        return preferences.all["user_team_id"] as? String
    }

    override fun getUserStats(id: String?): Flow<UserStatsDomainEntity> = flow {
        // The stats mapper is built with preferences, unlike the other mappers here.
        emit(UserStatsDataMapper(preferences)
                .toOutput(userDataSource.getUserStats(id).getOrThrow()))
    }.flowOn(Dispatchers.IO)

    override fun isCaptain(): Boolean? {
        return cachedUser?.isCaptain
    }

    /**
     * Delegates to followUser; the emitted type is whatever that call's Result wraps.
     */
    override fun boostUser(id: String) = flow {
        emit(userDataSource.followUser(id).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun updateUser(user: UserEditDomainEntity): Flow<Boolean> = flow {
        emit(userDataSource.updateUser(UserEditDataMapper()
                .toInput(user)).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun getUser(id: String?): Flow<UserDomainEntity> = flow {
        val user = userDataSource.getUser(id).getOrThrow()
        // Only a null-id lookup stores the returned id under "user_id", which getUserId reads, and
        // caches the entity; lookups of other ids leave both untouched.
        if (id == null) {
            preferences.putAll(mapOf("user_id" to user.id))
            cachedUser = user
        }
        emit(UserDataMapper()
                .toOutput(user))
    }.flowOn(Dispatchers.IO)

    override fun getUserStatus(): Flow<UserStatusDomainEntity> = flow {
        val status = userDataSource.getUserStatus().getOrThrow()
        // Removing "user_team_id" makes getUserTeamId return null from then on.
        if (status.status == UserStatus.TEAM_LESS.value || status.status == UserStatus.IS_KICK.value) {
            preferences.remove("user_team_id")
        }

        emit(UserStatusDataMapper()
                .toOutput(status))
    }.flowOn(Dispatchers.IO)

    override fun uploadUserPhoto(photoPath: String): Flow<Boolean> = flow {
        emit(userDataSource.uploadUserPhoto(photoPath).getOrThrow())
    }.flowOn(Dispatchers.IO)

    // the distance unit is only stored locally
    override fun saveDistanceUnit(id: String) = flow {
        // This flow has no flowOn, so the write runs on the collector's dispatcher, and it emits
        // true after the put.
        preferences.putAll(mapOf("user_distance_unit" to id))
        emit(true)
    }

    override fun getDistanceUnits(locale: Locale): DistanceUnits {
        return DistanceUnits.fromPreferences(preferences, locale)
    }

    override fun deleteAccount(): Flow<Boolean> = flow {
        // If the call fails, getOrThrow throws before clearAll, so preferences are kept.
        val result = userDataSource.deleteAccount().getOrThrow()

        // the account deletion call returned, so all stored preferences are cleared
        preferences.clearAll(true)
        emit(result)
    }.flowOn(Dispatchers.IO)

    override fun changePassword(oldPassword: String, password: String): Flow<Boolean> = flow {
        emit(userDataSource.changePassword(oldPassword, password).getOrThrow())
    }.flowOn(Dispatchers.IO)

    override fun getUserId(): String? {
        return preferences.all["user_id"] as? String
    }

    override fun searchUsers(query: String?, page: Int?, perPage: Int?): Flow<List<UserSearchDomainEntity>> = flow {
        // The stored "space_id" is passed as is, or null when absent, together with the unchanged
        // query and paging arguments.
        emit(userDataSource
                .searchUsers(preferences.all["space_id"] as String?, query, page, perPage)
                .getOrThrow()
                .toDomain())
    }.flowOn(Dispatchers.IO)
}
