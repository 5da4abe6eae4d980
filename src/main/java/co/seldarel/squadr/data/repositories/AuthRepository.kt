/*
 * Exposes authentication as cold flows over AuthDataSource and SQRPreferences. Register and login
 * call the data source, unwrap its Result with getOrThrow so a failure ends the flow with that
 * exception, and save the returned token in preferences. isLoggedIn reads that saved token back,
 * and logout clears preferences. Flows that hit the data source run on Dispatchers.IO, while
 * logout and isLoggedIn run in the collector's context.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.interfaces.AuthDataSource
import co.seldarel.squadr.data.mappers.TokenDataMapper
import co.seldarel.squadr.data.mappers.auth.toDataEntity
import co.seldarel.squadr.domain.entities.auth.RegisterDomainEntity
import co.seldarel.squadr.domain.entities.auth.TokenDomain
import co.seldarel.squadr.domain.interfaces.AuthRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class AuthRepository(
    private val preferences: SQRPreferences,
    private val authSource: AuthDataSource
) : AuthRepositorySource {

    override fun logout(): Flow<Boolean> = flow {
        // Nothing happens until the flow is collected; it then emits true without checking what
        // clearAll did.
        preferences.clearAll(true)
        emit(true)
    }

    override fun register(entity: RegisterDomainEntity): Flow<Boolean> = flow {
        // On failure getOrThrow throws here, so no token is saved and nothing is emitted.
        val dataEntity = authSource.register(entity.toDataEntity()).getOrThrow()
        preferences.putAll(mapOf("token" to dataEntity.token))
        emit(true)
    }.flowOn(Dispatchers.IO)

    override fun login(email: String, password: String): Flow<TokenDomain> = flow {
        val tokenEntity = authSource.login(email, password).getOrThrow()
        val mappedDomainEntity = TokenDataMapper().convert(tokenEntity)
        // Stored under "token", the same key isLoggedIn reads, so a successful login makes
        // isLoggedIn emit true.
        preferences.putAll(mapOf("token" to tokenEntity.token))
        emit(mappedDomainEntity)
    }.flowOn(Dispatchers.IO)

    override fun isLoggedIn(): Flow<Boolean> = flow {
        // as? gives null for a missing key or a non-String value, so null and "" both make this
        // false.
        val token = preferences.getAll()["token"] as? String
        emit(token?.isNotEmpty() == true)
    }

    override fun resetPassword(email: String): Flow<Boolean> = flow {
        // Emits the data source's registration check for the email, and throws if that lookup
        // fails.
        emit(authSource.isEmailRegistered(email).getOrThrow())
    }.flowOn(Dispatchers.IO)
}
