/*
 * Answers authentication calls locally. Email lookup always succeeds with true, and both login and
 * register parse the same Token.json asset, so the credentials and registration body never change
 * the token returned.
 */
package co.seldarel.squadr.local.sources

import android.content.Context
import co.seldarel.squadr.common.readAssetText
import co.seldarel.squadr.local.Utils
import com.seldarel.squadr.remote.entities.auth.RegisterRemoteEntity
import com.seldarel.squadr.remote.entities.auth.TokenRemoteEntity
import com.seldarel.squadr.remote.interfaces.AuthRemoteSource
import com.squareup.moshi.Moshi

class AuthRoutes(
    private val context: Context,
    private val moshi: Moshi
) : AuthRemoteSource {
    /**
     * The email is never checked, so every address counts as registered.
     */
    override suspend fun isEmailRegistered(email: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun login(
        email: String,
        password: String
    ): Result<TokenRemoteEntity> {
        val data = context.readAssetText("payloads/Token.json")
        return Utils.toResult(moshi.adapter(TokenRemoteEntity::class.java).fromJson(data))
    }

    /**
     * registerBody is ignored, so a new account gets the identical token that login returns.
     */
    override suspend fun register(registerBody: RegisterRemoteEntity): Result<TokenRemoteEntity> {
        val data = context.readAssetText("payloads/Token.json")
        return Utils.toResult(moshi.adapter(TokenRemoteEntity::class.java).fromJson(data))
    }

}
