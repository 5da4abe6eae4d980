/*
 * Copies the challenge-over statistics (users, distance, answers and steps) from the remote entity
 * into the data entity, one field each.
 */
package com.seldarel.squadr.remote.mappers.challenge

import co.seldarel.squadr.data.entities.challenge.ChallengeOverStatisticsDataEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeOverStatisticsRemoteEntity

fun ChallengeOverStatisticsRemoteEntity.toDataEntity(): ChallengeOverStatisticsDataEntity =
    ChallengeOverStatisticsDataEntity(
        usersCount = usersCount,
        distanceSum = distanceSum,
        answersCount = answersCount,
        stepCount = stepCount,
    )
