/*
 * Declares three argument-free challenge lookups, each returning a Flow of a distinct challenge
 * entity type, so callers can collect any of them on its own.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.challenge.ChallengeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeMarqueeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeOverDomainEntity
import kotlinx.coroutines.flow.Flow

interface ChallengeRepositorySource {
    fun getChallenge(): Flow<ChallengeDomainEntity>
    fun getChallengeOver(): Flow<ChallengeOverDomainEntity>
    fun getChallengeMarquee(): Flow<ChallengeMarqueeDomainEntity>

}
