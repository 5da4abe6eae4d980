/*
 * Copies the statistics of a finished challenge, meaning user count, distance sum, answer count
 * and step count, from the data entity into the domain entity.
 */
package co.seldarel.squadr.data.mappers.challenge

import co.seldarel.squadr.data.entities.challenge.ChallengeOverStatisticsDataEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeOverStatisticsDomainEntity

fun ChallengeOverStatisticsDataEntity.toDomainEntity(): ChallengeOverStatisticsDomainEntity {
    // Values pass through as given, with no rounding or unit change.
    return ChallengeOverStatisticsDomainEntity(
        usersCount = usersCount,
        distanceSum = distanceSum,
        answersCount = answersCount,
        stepCount = stepCount
    )
}
