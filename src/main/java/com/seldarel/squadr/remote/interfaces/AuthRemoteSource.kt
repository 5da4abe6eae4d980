/*
 * Declares suspend calls to check an email, log in and register; login and register both yield a
 * TokenRemoteEntity inside a Result.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.auth.RegisterRemoteEntity
import com.seldarel.squadr.remote.entities.auth.TokenRemoteEntity

interface AuthRemoteSource {

    suspend fun isEmailRegistered(email: String): Result<Boolean>

    suspend fun login(email: String, password: String): Result<TokenRemoteEntity>

    suspend fun register(registerBody: RegisterRemoteEntity): Result<TokenRemoteEntity>
}
