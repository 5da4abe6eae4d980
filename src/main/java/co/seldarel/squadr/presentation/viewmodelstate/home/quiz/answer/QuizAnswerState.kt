/*
 * Holds the quiz answer screen's state: a loading flag, an error, the mapped answer and a close
 * flag; only close is read-only.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizAnswerPresentationEntity

data class QuizAnswerState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var quizAnswer: ActivityQuizAnswerPresentationEntity? = null,
    val close: Boolean = false,
)
