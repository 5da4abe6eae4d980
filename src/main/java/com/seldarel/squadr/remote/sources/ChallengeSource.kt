/*
 * Adapts the remote challenge source to the data layer's ChallengeDataSource. Each of its three
 * getters fetches one remote payload and converts it with the matching toDataEntity extension,
 * returning either the mapped entity or the remote failure's exception.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.challenge.ChallengeDataEntity
import co.seldarel.squadr.data.entities.challenge.ChallengeMarqueeDataEntity
import co.seldarel.squadr.data.entities.challenge.ChallengeOverDataEntity
import co.seldarel.squadr.data.interfaces.ChallengeDataSource
import com.seldarel.squadr.remote.interfaces.ChallengeRemoteSource
import com.seldarel.squadr.remote.mappers.challenge.toDataEntity

internal class ChallengeSource(private val remote: ChallengeRemoteSource): ChallengeDataSource {
    override suspend fun getChallengeOver(): Result<ChallengeOverDataEntity> {
        val result = remote.getChallengeOver()

        // runCatching turns an exception thrown while mapping into a failed Result. The else
        // branch builds a new failure because the remote Result has a different value type than
        // ChallengeOverDataEntity.
        return if(result.isSuccess) runCatching {
            with(result.getOrThrow()) {
                this.toDataEntity()
            }
        } else Result.failure(result.exceptionOrNull()!!)
    }

    override suspend fun getChallenge(): Result<ChallengeDataEntity> {
        val result = remote.getChallenge()

        // Same pattern as above; which toDataEntity overload runs depends on the type of the
        // remote payload.
        return if(result.isSuccess) runCatching {
            with(result.getOrThrow()) {
                this.toDataEntity()
            }
        } else Result.failure(result.exceptionOrNull()!!)
    }

    override suspend fun getChallengeMarquee(): Result<ChallengeMarqueeDataEntity> {
        val result = remote.getChallengeMarquee()

        return if(result.isSuccess) runCatching {
            with(result.getOrThrow()) {
                this.toDataEntity()
            }
        } else Result.failure(result.exceptionOrNull()!!)
    }
}
