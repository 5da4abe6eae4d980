/*
 * Adapts the remote authentication source to the data layer's AuthDataSource. Each method calls
 * the remote source, maps a successful payload and passes on a failure's exception. Login and
 * register both turn their response into a TokenDataEntity through LoginRemoteMapper.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.auth.RegisterDataEntity
import co.seldarel.squadr.data.entities.auth.TokenDataEntity
import co.seldarel.squadr.data.interfaces.AuthDataSource
import com.seldarel.squadr.remote.interfaces.AuthRemoteSource
import com.seldarel.squadr.remote.mappers.auth.LoginRemoteMapper
import com.seldarel.squadr.remote.mappers.auth.toRemoteEntity

internal class AuthSource(private val remote: AuthRemoteSource): AuthDataSource {
    override suspend fun isEmailRegistered(email: String): Result<Boolean> {
        val result = remote.isEmailRegistered(email)

        // Success only re-wraps the same Boolean, so the caller sees the remote Result as it came.
        return if(result.isSuccess) runCatching {
            result.getOrThrow()
        } else result
    }

    override suspend fun login(email: String, password: String): Result<TokenDataEntity> {
        val result = remote.login(email, password)

        // Mapping runs inside runCatching, so a converter exception becomes a failed Result
        // instead of escaping. A failed Result always carries its exception, so the non-null
        // assertion holds; rebuilding the failure changes its value type.
        return if(result.isSuccess) runCatching {
            with(result.getOrThrow()) {
                LoginRemoteMapper().convert(this)
            }
        } else Result.failure(result.exceptionOrNull()!!)
    }

    override suspend fun register(register: RegisterDataEntity): Result<TokenDataEntity> {
        val result = remote.register(register.toRemoteEntity())

        return if(result.isSuccess) runCatching {
            with(result.getOrThrow()) {
                LoginRemoteMapper().convert(this)
            }
        } else Result.failure(result.exceptionOrNull()!!)
    }
}
