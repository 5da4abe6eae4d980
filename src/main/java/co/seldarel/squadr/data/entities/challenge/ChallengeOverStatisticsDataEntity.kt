/*
 * Aggregate challenge totals; distance and step sums are Doubles, counts are Ints.
 */
package co.seldarel.squadr.data.entities.challenge

data class ChallengeOverStatisticsDataEntity(
    val usersCount: Int,
    val distanceSum: Double,
    val answersCount: Int,
    val stepCount: Double
)
