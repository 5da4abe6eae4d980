/*
 * One answer option, pairing an id with its String value.
 */
package co.seldarel.squadr.data.entities.activity.quiz

data class ActivityQuizAnswerDataEntity(
    val id: String,
    val value: String
)
