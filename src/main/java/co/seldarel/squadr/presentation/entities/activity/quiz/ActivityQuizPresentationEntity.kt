/*
 * Immutable holder of a quiz question to show, with its QuizType and answers as ordered string
 * pairs; image may be null.
 */
package co.seldarel.squadr.presentation.entities.activity.quiz

import co.seldarel.squadr.common.entities.activity.QuizType

data class ActivityQuizPresentationEntity(
    val id: String,
    val image: String?,
    val remainingTime: String,
    val question: String,
    val type: QuizType,
    val answers: List<Pair<String,String>>
)
