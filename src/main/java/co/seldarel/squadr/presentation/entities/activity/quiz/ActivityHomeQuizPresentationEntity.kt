/*
 * Immutable holder of one quiz's display values; remainingTime and points are preformatted
 * strings, and image may be null.
 */
package co.seldarel.squadr.presentation.entities.activity.quiz

data class ActivityHomeQuizPresentationEntity(
    val id: String,
    val image: String?,
    val description: String,
    val remainingTime: String,
    val points: String,
    val success: Boolean,
    val isAnswered: Boolean
)
