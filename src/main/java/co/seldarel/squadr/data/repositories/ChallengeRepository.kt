/*
 * Loads challenge data from ChallengeDataSource and maps it to domain entities, each call as a
 * cold flow on Dispatchers.IO that emits once. A failed Result is rethrown by getOrThrow, so the
 * collector gets an exception instead of a value.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.entities.challenge.ChallengeDataEntity
import co.seldarel.squadr.data.interfaces.ChallengeDataSource
import co.seldarel.squadr.data.mappers.challenge.toDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeMarqueeDomainEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeOverDomainEntity
import co.seldarel.squadr.domain.interfaces.ChallengeRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Preferences are never read or written here; they are only handed to the mappers.
 */
internal class ChallengeRepository(private val challengeSource: ChallengeDataSource, private val preferences: SQRPreferences) : ChallengeRepositorySource {
    override fun getChallenge(): Flow<ChallengeDomainEntity> = flow {
        val dataEntity: ChallengeDataEntity = challengeSource.getChallenge().getOrThrow()
        // The challenge and challenge-over mappers take preferences as input.
        val mappedEntity = dataEntity.toDomainEntity(preferences)
        emit(mappedEntity)
    }.flowOn(Dispatchers.IO)

    override fun getChallengeOver(): Flow<ChallengeOverDomainEntity> = flow {
        val dataEntity = challengeSource.getChallengeOver().getOrThrow()
        val mappedEntity = dataEntity.toDomainEntity(preferences)
        emit(mappedEntity)
    }.flowOn(Dispatchers.IO)

    override fun getChallengeMarquee(): Flow<ChallengeMarqueeDomainEntity> = flow {
        val dataEntity = challengeSource.getChallengeMarquee().getOrThrow()
        // Unlike the other two, the marquee mapping takes no preferences.
        val mappedEntity = dataEntity.toDomainEntity()
        emit(mappedEntity)
    }.flowOn(Dispatchers.IO)
}
