/*
 * Declares the authentication operations the domain layer calls, each returned as a Flow; only
 * login yields a TokenDomain, and the rest emit Boolean.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.auth.RegisterDomainEntity
import co.seldarel.squadr.domain.entities.auth.TokenDomain
import kotlinx.coroutines.flow.Flow

interface AuthRepositorySource {
    fun logout() : Flow<Boolean>
    fun register(register: RegisterDomainEntity): Flow<Boolean>
    fun login(email: String, password: String): Flow<TokenDomain>
    fun isLoggedIn(): Flow<Boolean>
    fun resetPassword(email: String): Flow<Boolean>
}
