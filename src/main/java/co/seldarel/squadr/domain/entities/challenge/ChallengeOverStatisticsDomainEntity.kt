/*
 * Holds four totals; distance and step count are stored as Double.
 */
package co.seldarel.squadr.domain.entities.challenge

data class ChallengeOverStatisticsDomainEntity(
    val usersCount: Int,
    val distanceSum: Double,
    val answersCount: Int,
    val stepCount: Double
)
