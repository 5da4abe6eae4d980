/*
 * Immutable full quiz: every field of ActivityHomeQuizDomainEntity plus a description, a type, an
 * optional answer URL and a list of ActivityQuizAnswerDomainEntity options.
 */
package co.seldarel.squadr.domain.entities.activity.quiz

data class ActivityQuizDomainEntity(
    val id: String,
    val image: String?,
    val question: String,
    val description: String,
    val points: Int,
    val remainingTime: Int?,
    val isAnswered: Boolean,
    val correctAnswer: Boolean,
    val urlAnswer: String?,
    val type: String,
    val answers: List<ActivityQuizAnswerDomainEntity>
)
