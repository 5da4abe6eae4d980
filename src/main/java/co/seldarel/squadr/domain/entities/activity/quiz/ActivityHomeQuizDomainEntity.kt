/*
 * Immutable quiz summary whose image and remaining time may be null, alongside its points and the
 * answered and correctness flags.
 */
package co.seldarel.squadr.domain.entities.activity.quiz

data class ActivityHomeQuizDomainEntity(
    val id: String,
    val image: String?,
    val question: String,
    val points: Int,
    val remainingTime: Int?,
    val isAnswered: Boolean,
    val correctAnswer: Boolean
)
