package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.challenge.ChallengeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeMarqueeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeOverDomainEntity
import kotlinx.coroutines.flow.Flow

/**
 * Each getter may emit null, so callers must handle an absent challenge, result or marquee.
 */
interface ChallengeRepositorySource {
    fun getChallenge(): Flow<ChallengeDomainEntity?>
    fun getChallengeOver(): Flow<ChallengeOverDomainEntity?>
    fun getChallengeMarquee(): Flow<ChallengeMarqueeDomainEntity?>

}
