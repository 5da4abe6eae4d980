/*
 * Immutable quiz summary in which image and remainingTime may be null, so callers must handle
 * their absence.
 */
package co.seldarel.squadr.data.entities.activity.quiz

data class ActivityHomeQuizDataEntity(
    val id: String,
    val image: String?,
    val question: String,
    val points: Int,
    val remainingTime: Int?,
    val isAnswered: Boolean,
    val correctAnswer: Boolean
)
