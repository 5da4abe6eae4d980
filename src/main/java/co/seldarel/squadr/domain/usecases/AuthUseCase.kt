/*
 * Runs login, registration, logout and password reset by chaining repository flows, and exposes
 * environment lookups for groups, register status, translations and base URL. The chained methods
 * use flatMapMerge, so each step starts only after the previous one emits. The value an earlier
 * step emits is never inspected, so a step affects the chain only by whether it emits or throws.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.domain.entities.auth.RegisterDomainEntity
import co.seldarel.squadr.domain.entities.ranking.group.GroupDomainEntity
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity
import co.seldarel.squadr.domain.entities.user.UserStatusDomainEntity
import co.seldarel.squadr.domain.interfaces.AuthRepositorySource
import co.seldarel.squadr.domain.interfaces.EnvironmentRepositorySource
import co.seldarel.squadr.domain.interfaces.NotificationRepositorySource
import co.seldarel.squadr.domain.interfaces.UserRepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

open class AuthUseCase(private val authRepository: AuthRepositorySource,
                  private val environmentRepository: EnvironmentRepositorySource,
                  private val userRepository: UserRepositorySource,
                  private val notificationRepository: NotificationRepositorySource) {

    fun getGroups(spaceId: String): Flow<List<GroupDomainEntity>> {
        return environmentRepository.getGroups(spaceId)
    }

    /**
     * Returns synchronously rather than as a flow, as getBaseUrl does.
     */
    fun getRegisterStatus(): RegisterStatus {
        return environmentRepository.getRegisterStatus()
    }

    fun checkCode(code: String): Flow<String> {
        return environmentRepository.getTranslation(code)
    }

    fun getBaseUrl(): String? {
        return environmentRepository.getBaseUrl()
    }

    /**
     * The device-removal result is ignored; the emitted Boolean is whatever logout() emits for
     * each device-removal emission.
     */
    fun logOut(): Flow<Boolean> {
        // If removeDevice emits nothing, logout is never called, and an error from it ends the
        // flow before logout runs.
        return notificationRepository.removeDevice()
                .flatMapMerge { removed ->
                    authRepository.logout()
                }
    }

    fun resetPassword(email: String): Flow<Boolean> {
        return authRepository.resetPassword(email)
    }

    fun postLogin(email: String, password: String, userLanguage: String): Flow<UserStatusDomainEntity> {
        // The order is login, then environment availability, then saving the chosen language on
        // the user, then reading the user status. The user status is the only value that reaches
        // the caller, and an exception in any step stops the later ones.
        return authRepository.login(email, password)
                .flatMapMerge { ok ->
                    environmentRepository.isAvailable()
                }
                .flatMapMerge { available ->
                    userRepository.updateUser(UserEditDomainEntity(languageId = userLanguage))
                }.flatMapMerge { updated ->
                    userRepository.getUserStatus()
                }
    }

    /**
     * This is the login chain without the final status read, so the emitted Boolean is the result
     * of the language update, not of the registration call.
     */
    fun register(register: RegisterDomainEntity, userLanguage: String): Flow<Boolean> {
        return authRepository.register(register)
                .flatMapMerge { available ->
                    environmentRepository.isAvailable()
                }
                .flatMapMerge { account ->
                    userRepository.updateUser(UserEditDomainEntity(languageId = userLanguage))
                }
    }
}
