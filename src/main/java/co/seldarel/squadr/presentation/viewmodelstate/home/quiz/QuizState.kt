/*
 * States of the quiz screen: loading, a loaded quiz ready to show, a failure with its error, and
 * closing.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.quiz

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizPresentationEntity

sealed class QuizState {
    object Loading : QuizState()

    class Success(val quiz: ActivityQuizPresentationEntity) : QuizState()

    class Error(val error: SQDError) : QuizState()

    object Close : QuizState()
}
