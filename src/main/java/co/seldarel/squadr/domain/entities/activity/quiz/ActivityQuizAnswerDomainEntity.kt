/*
 * Immutable quiz answer option: an id paired with its string value.
 */
package co.seldarel.squadr.domain.entities.activity.quiz

data class ActivityQuizAnswerDomainEntity(
    val id: String,
    val value: String
)
