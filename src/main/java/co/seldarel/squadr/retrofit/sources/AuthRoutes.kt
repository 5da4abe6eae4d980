/*
 * Adapts auth service calls to the AuthRemoteSource interface, wrapping each Retrofit call in a
 * Result through helpers inherited from BaseService. Each method gets the auth service from the
 * provider, builds the request entity and returns the wrapped outcome.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.auth.ForgotPasswordRemoteEntity
import com.seldarel.squadr.remote.entities.auth.Login
import com.seldarel.squadr.remote.entities.auth.RegisterRemoteEntity
import com.seldarel.squadr.remote.entities.auth.TokenRemoteEntity
import com.seldarel.squadr.remote.interfaces.AuthRemoteSource

class AuthRoutes(private val serviceProvider: ServiceProvider) : BaseService(), AuthRemoteSource {
    override suspend fun isEmailRegistered(email: String): Result<Boolean> {
        // Sends a forgot-password request for the email; mapCatching turns any success into true,
        // while a failed call stays a failure, so this never returns a successful false.
        return apiCallIgnoreResponseBody {
            serviceProvider.getAuthService()
                .forgotPassword(
                    ForgotPasswordRemoteEntity(
                        email = email
                    )
                )
        }.mapCatching { true }
    }

    override suspend fun login(email: String, pass: String): Result<TokenRemoteEntity> {
        return apiCall {
            serviceProvider.getAuthService()
                .login(
                    Login(
                        email = email,
                        password = pass
                    )
                )
        }
    }

    override suspend fun register(entity: RegisterRemoteEntity): Result<TokenRemoteEntity> {
        return apiCall {
            serviceProvider.getAuthService()
                .register(entity)
        }
    }
}
