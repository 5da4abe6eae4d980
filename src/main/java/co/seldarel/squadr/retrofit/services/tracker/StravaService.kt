/*
 * Declares the Retrofit call that trades a Strava authorization code for tokens, as a form POST
 * whose reply StravaAuthRemoteEntity reads.
 */
package co.seldarel.squadr.retrofit.services.tracker

import com.seldarel.squadr.remote.entities.tracker.StravaAuthRemoteEntity
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Strava's OAuth token endpoint, relative to the Strava host set by StravaNetwork.
 */
interface StravaService {

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun exchangeToken(
        @Field("client_id") clientID: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("code") code: String
    ): Response<StravaAuthRemoteEntity>
}
