package co.seldarel.squadr.retrofit.services.tracker

import com.seldarel.squadr.remote.entities.tracker.FitbitAuthRemoteEntity
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Fitbit's OAuth 2.0 token endpoint, relative to the Fitbit API host set by FitbitNetwork. The
 * client authenticates with a Basic Authorization header and sends a form body.
 */
interface FitbitService {

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun exchangeToken(
        @Header("Authorization") authorization: String,
        @Header("Content-Type") contentType: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("redirect_uri") redirectUrl: String,
        @Field("code") code: String
    ): Response<FitbitAuthRemoteEntity>
}
