/*
 * Declares the unauthenticated account endpoints: password reset, registration and login, each
 * sent as a JSON body in a POST.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.auth.ForgotPasswordRemoteEntity
import com.seldarel.squadr.remote.entities.auth.Login
import com.seldarel.squadr.remote.entities.auth.RegisterRemoteEntity
import com.seldarel.squadr.remote.entities.auth.TokenRemoteEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {

    /**
     * Returns Response<Void>, so success is judged only by the HTTP status.
     */
    @POST("auth/forgot-password")
    suspend fun forgotPassword(@Body forgotPassword: ForgotPasswordRemoteEntity): Response<Void>

    /**
     * Both register and login answer with the same token entity.
     */
    @POST("auth/register")
    suspend fun register(@Body registerEntity: RegisterRemoteEntity): Response<TokenRemoteEntity>

    @POST("auth/login")
    suspend fun login(@Body loginEntity: Login): Response<TokenRemoteEntity>
}
