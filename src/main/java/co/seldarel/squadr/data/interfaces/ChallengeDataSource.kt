/*
 * Three suspending reads for challenge data, each wrapped in a Result; none takes a parameter, so
 * the caller never chooses which challenge is read.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.challenge.ChallengeDataEntity
import co.seldarel.squadr.data.entities.challenge.ChallengeMarqueeDataEntity
import co.seldarel.squadr.data.entities.challenge.ChallengeOverDataEntity

interface ChallengeDataSource {
    suspend fun getChallengeOver(): Result<ChallengeOverDataEntity>
    suspend fun getChallenge(): Result<ChallengeDataEntity>
    suspend fun getChallengeMarquee(): Result<ChallengeMarqueeDataEntity>
}
