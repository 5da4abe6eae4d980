/*
 * Declares three suspend calls that take no arguments and fetch the challenge, marquee and
 * challenge-over entities, each as a single entity wrapped in a Result.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.challenge.ChallengeMarqueeRemoteEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeOverRemoteEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeRemoteEntity

interface ChallengeRemoteSource {

    suspend fun getChallenge(): Result<ChallengeRemoteEntity>

    suspend fun getChallengeMarquee(): Result<ChallengeMarqueeRemoteEntity>

    suspend fun getChallengeOver(): Result<ChallengeOverRemoteEntity>
}
