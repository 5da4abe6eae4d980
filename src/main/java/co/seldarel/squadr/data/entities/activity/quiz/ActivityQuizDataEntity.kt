/*
 * Full quiz record with the home quiz fields plus description, type, a nullable urlAnswer and its
 * answer list; equality compares that list element by element.
 */
package co.seldarel.squadr.data.entities.activity.quiz

data class ActivityQuizDataEntity(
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
    val answers: List<ActivityQuizAnswerDataEntity>
)
