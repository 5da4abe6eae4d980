/*
 * Loads a quiz by id, sends the user's answers, and reports the outcome as screen states or a
 * navigation event. startQuiz records a view and fetches the quiz, storing its id; a successful
 * load maps the quiz for display and keeps its type. submitAnswers needs that stored id and uses
 * the type to choose between sending a single answer and a list, then navigates to the answer view
 * on success. Both requests post Loading when they start and Error on failure.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.activity.QuizType
import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.activity.quiz.ActivityQuizPresentationMapper
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.home.quiz.QuizViewDirections

import kotlinx.coroutines.launch

class QuizStateViewModel(val resourcesManager: ResourcesManager, val activityUseCase: ActivityUseCase, private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel() {

    private val mutableState: MutableLiveData<QuizState> = MutableLiveData()
    private val mutableNavigation: SingleLiveEvent<NavigationWithAnimation> = SingleLiveEvent()
    /**
     * Set by fetchQuiz; while it is null, submitAnswers does nothing.
     */
    private var quizId: String? = null
    /**
     * Set by fetchQuiz only when a quiz loads successfully, so it is null until then.
     */
    var quizType: QuizType? = null

    val state: LiveData<QuizState>
        get() = mutableState

    val navigation: LiveData<NavigationWithAnimation>
        get() = mutableNavigation

    private fun fetchQuiz(id: String?) {
        // Stored before the null check, so a null id also clears any earlier id and blocks later
        // submits.
        quizId = id

        id?.let { quizId ->
            viewModelScope.launch {
                // Errors that are not SQDException become a default SQDError, and every error is
                // also logged.
                collectFlow(
                    flow = activityUseCase.getQuiz("quiz", quizId),
                    onStart = { mutableState.postValue(QuizState.Loading) },
                    onError = { exception ->
                        mutableState.postValue(
                            QuizState.Error(
                                (exception as? SQDException)?.error ?: SQDError()
                            )
                        ); SQRLogger.logThrowable(exception)
                    },
                    onSuccess = { activityQuiz ->
                        val presentation =
                            ActivityQuizPresentationMapper(resourcesManager).map(activityQuiz)
                        quizType = presentation.type
                        mutableState.postValue(QuizState.Success(presentation))
                    }
                ) {}
            }
        }
    }

    fun close() {
        mutableState.postValue(QuizState.Close)
    }

    /**
     * Entry point for the screen: records the view first, then loads.
     */
    fun startQuiz(id: String) {
        analyticsUseCase.trackView(SQDAnalyticsView.QUIZ)
        fetchQuiz(id)
    }

    fun submitAnswers(answersId: List<String>) {
        quizId?.let { quizId ->
            viewModelScope.launch {
                // SINGLE sends only the first id (none when nothing is picked; the server then
                // says an answer is required). Any other type sends the whole list, including
                // before the quiz has loaded.
                val flow = if (quizType == QuizType.SINGLE) activityUseCase.answerQuiz(
                    "quiz",
                    quizId,
                    answersId.firstOrNull(),
                    null
                ) else activityUseCase.answerQuiz(
                    "quiz",
                    quizId,
                    null,
                    answersId
                )
                // The answer event is recorded before the request is collected, so it counts
                // attempts whether or not they succeed.
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_QUIZ_ANSWER)
                // Success only navigates and posts no new state, so the screen stays in the
                // Loading state set by onStart.
                collectFlow(
                    flow = flow,
                    onStart = { mutableState.postValue(QuizState.Loading) },
                    onError = { exception ->
                        mutableState.postValue(
                            QuizState.Error(
                                (exception as? SQDException)?.error ?: SQDError()
                            )
                        ); SQRLogger.logThrowable(exception)
                    },
                    onSuccess = { mutableNavigation.postValue(NavigationWithAnimation(QuizViewDirections.toQuizAnswerView(quizId))) }
                ) {}
            }
        }
    }
}
