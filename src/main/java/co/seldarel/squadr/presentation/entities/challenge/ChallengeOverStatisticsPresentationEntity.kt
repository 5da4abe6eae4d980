/*
 * Four nullable statistic strings, declared var so they can be set after construction.
 */
package co.seldarel.squadr.presentation.entities.challenge

data class ChallengeOverStatisticsPresentationEntity(
    var usersCount: String?,
    var distanceSum: String?,
    var answersCount: String?,
    var stepCount: String?
)
