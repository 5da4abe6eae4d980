/*
 * Declares user profile, stats, account and search operations, mixing Flow-returning calls with
 * synchronous getters for ids, captain status and distance units.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.domain.entities.user.UserDomainEntity
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity
import co.seldarel.squadr.domain.entities.user.UserSearchDomainEntity
import co.seldarel.squadr.domain.entities.user.UserStatsDomainEntity
import co.seldarel.squadr.domain.entities.user.UserStatusDomainEntity
import kotlinx.coroutines.flow.Flow
import java.util.Locale

interface UserRepositorySource {
    /**
     * getUserTeamId, getUserId and getDistanceUnits are synchronous; the first two may return
     * null.
     */
    fun getUserTeamId(): String?
    fun getUserStats(id: String?): Flow<UserStatsDomainEntity>
    /**
     * Nullable Boolean, so a caller must treat null separately from false.
     */
    fun isCaptain(): Boolean?
    fun boostUser(id: String): Flow<Boolean>
    fun updateUser(user: UserEditDomainEntity): Flow<Boolean>
    /**
     * id is nullable here and in getUserStats, so either call accepts a missing id.
     */
    fun getUser(id: String?): Flow<UserDomainEntity>
    fun getUserStatus(): Flow<UserStatusDomainEntity>
    fun uploadUserPhoto(photoPath: String): Flow<Boolean>
    fun saveDistanceUnit(id: String): Flow<Boolean>
    /**
     * Resolves units from a Locale argument and returns DistanceUnits directly, while
     * saveDistanceUnit takes an id and answers through a Flow.
     */
    fun getDistanceUnits(locale: Locale): DistanceUnits
    fun deleteAccount(): Flow<Boolean>
    /**
     * The old password comes first; both are Strings, so swapped arguments still compile.
     */
    fun changePassword(oldPassword: String, password: String): Flow<Boolean>
    fun getUserId(): String?
    fun searchUsers(searchText: String?, limit: Int?, offset: Int?): Flow<List<UserSearchDomainEntity>>
}
