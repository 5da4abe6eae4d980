/*
 * Handles launch checks. The properties read environment settings, and isAuth chains the login
 * check, environment availability, a language update and the user status fetch into one flow.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.domain.entities.environment.WhiteLabelDomainEntity
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity
import co.seldarel.squadr.domain.entities.user.UserStatusDomainEntity
import co.seldarel.squadr.domain.interfaces.AuthRepositorySource
import co.seldarel.squadr.domain.interfaces.EnvironmentRepositorySource
import co.seldarel.squadr.domain.interfaces.UserRepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

open class LaunchUseCase(
    private val authRepository: AuthRepositorySource,
    private val environmentRepository: EnvironmentRepositorySource,
    private val userRepository: UserRepositorySource
) {
    /**
     * Has no backing field, so each read asks the repository again.
     */
    val registerStatus: RegisterStatus get() = environmentRepository.getRegisterStatus()
    fun getWhiteLabel(): Flow<WhiteLabelDomainEntity> {
        return environmentRepository.getWhiteLabel()
    }

    val environmentBaseUrl: String? get() = environmentRepository.getBaseUrl()

    val environmentRegion: String? get() = environmentRepository.getRegion()

    /**
     * A step's emitted value is discarded and only starts the next step, so the status is fetched
     * after availability and the language update. If a step emits nothing, no status follows; one
     * emission each gives one status.
     */
    fun isAuth(userLanguage: String): Flow<UserStatusDomainEntity?> {
        return authRepository.isLoggedIn().flatMapMerge { isLoggedIn ->
            if (isLoggedIn) {
                environmentRepository.isAvailable().flatMapMerge {
                    userRepository.updateUser(UserEditDomainEntity(languageId = userLanguage))
                }.flatMapMerge {
                    userRepository.getUserStatus()
                }
            } else flow<UserStatusDomainEntity?> { emit(null) }
        }
    }
}
