/*
 * Declares three read-only challenge endpoints, each returning a single decoded entity.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.challenge.ChallengeMarqueeRemoteEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeOverRemoteEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeRemoteEntity
import retrofit2.Response
import retrofit2.http.GET

interface ChallengeService {

    /**
     * The marquee and over endpoints are subpaths of the same my/challenge resource.
     */
    @GET("my/challenge")
    suspend fun getChallenge(): Response<ChallengeRemoteEntity>

    @GET("my/challenge/over")
    suspend fun getChallengeOver(): Response<ChallengeOverRemoteEntity>

    @GET("my/challenge/marquee")
    suspend fun getChallengeMarquee(): Response<ChallengeMarqueeRemoteEntity>
}
