/*
 * Exposes the three challenge reads of ChallengeRemoteSource, each wrapping one parameterless call
 * to the challenge service in a Result via the inherited apiCall helper.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.challenge.ChallengeMarqueeRemoteEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeOverRemoteEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeRemoteEntity
import com.seldarel.squadr.remote.interfaces.ChallengeRemoteSource

class ChallengeRoutes(private val serviceProvider: ServiceProvider) : BaseService(), ChallengeRemoteSource {
    override suspend fun getChallengeOver(): Result<ChallengeOverRemoteEntity> {
        // The service is fetched from the provider inside the lambda on every call, so nothing is
        // cached in this class; the same pattern repeats in the two methods below.
        return apiCall {
            serviceProvider.getChallengeService()
                .getChallengeOver()
        }
    }

    override suspend fun getChallenge(): Result<ChallengeRemoteEntity> {
        return apiCall {
            serviceProvider.getChallengeService()
                .getChallenge()
        }
    }

    override suspend fun getChallengeMarquee(): Result<ChallengeMarqueeRemoteEntity> {
        return apiCall {
            serviceProvider.getChallengeService()
                .getChallengeMarquee()
        }
    }
}
