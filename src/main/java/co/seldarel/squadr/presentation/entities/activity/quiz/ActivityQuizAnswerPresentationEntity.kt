/*
 * Immutable holder of a quiz result's display text; image and urlAnswer may be null, and points
 * stays a string.
 */
package co.seldarel.squadr.presentation.entities.activity.quiz

data class ActivityQuizAnswerPresentationEntity(
    val image: String?,
    val marquee: String,
    val success: Boolean,
    val points: String,
    val header: String,
    val question: String,
    val answer: String,
    val urlAnswer: String?
)
