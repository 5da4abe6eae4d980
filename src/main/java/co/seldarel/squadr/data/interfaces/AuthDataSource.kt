/*
 * Declares an email check, login and registration; login and register both yield a TokenDataEntity
 * inside a Result.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.auth.RegisterDataEntity
import co.seldarel.squadr.data.entities.auth.TokenDataEntity

interface AuthDataSource {

    /**
     * Returns a Boolean result rather than a token.
     */
    suspend fun isEmailRegistered(email: String): Result<Boolean>
    suspend fun login(
        email: String,
        password: String
    ): Result<TokenDataEntity>

    suspend fun register(register: RegisterDataEntity): Result<TokenDataEntity>
}
