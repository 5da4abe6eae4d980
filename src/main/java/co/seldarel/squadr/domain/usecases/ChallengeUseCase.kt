/*
 * Forwards challenge queries to ChallengeRepositorySource without arguments or changes, returning
 * each of the three challenge flows exactly as the repository produces them.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.domain.entities.challenge.ChallengeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeMarqueeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeOverDomainEntity
import co.seldarel.squadr.domain.interfaces.ChallengeRepositorySource
import kotlinx.coroutines.flow.Flow

class ChallengeUseCase(private val challengeRepository: ChallengeRepositorySource) {

    fun getChallengeMarquee(): Flow<ChallengeMarqueeDomainEntity> {
        return challengeRepository.getChallengeMarquee()
    }

    fun getChallengeOver(): Flow<ChallengeOverDomainEntity> {
        return challengeRepository.getChallengeOver()
    }

    fun getChallenge(): Flow<ChallengeDomainEntity> {
        return challengeRepository.getChallenge()
    }
}
