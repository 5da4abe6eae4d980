/*
 * Loads a quiz answer through ActivityUseCase, maps it for display and exposes the resulting
 * screen state through LiveData, along with view intents for opening the answer link.
 * loadQuizAnswer reuses the current state object, or a new one, and at each stage of the flow it
 * changes that object's loading, answer and error fields and then reposts it. close posts a fresh
 * state with only close set, so any loaded answer or error is dropped.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.quiz.answer

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.ActivityUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.activity.quiz.answer.ActivityQuizAnswerPresentationMapper
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class QuizAnswerStateViewModel constructor(
    val resourcesManager: ResourcesManager,
    val activityUseCase: ActivityUseCase
) : BaseViewModel() {

    private val mutableState = MutableLiveData<QuizAnswerState>()

    private val mutableIntent = MutableLiveData<Intent>()

    val state : LiveData<QuizAnswerState> = mutableState

    val intent : LiveData<Intent> = mutableIntent

    val navigationEvent: SingleLiveEvent<NavigationWithAnimation> = SingleLiveEvent<NavigationWithAnimation>()

    fun close() {
        // Builds a new state instead of copying the current one, so observers see close set,
        // loading false and no answer or error.
        mutableState.postValue(QuizAnswerState(close = true))
    }

    fun loadQuizAnswer(id: String) {
        viewModelScope.launch {
            // Starting from the current state keeps any earlier answer or error in place; each
            // callback below changes this same instance before posting it.
            val state = mutableState.value ?: QuizAnswerState()
            collectFlow(
                flow = activityUseCase.getQuiz(
                    activityId = "quiz",
                    id = id
                ),
                onStart = {
                    state.loading = true
                    mutableState.postValue(state)
                },
                onSuccess = {
                    state.quizAnswer = ActivityQuizAnswerPresentationMapper(resourcesManager).map(it)
                    state.loading = false
                    mutableState.postValue(state)
                },
                onError = {
                    state.error = (it as? SQDException)?.error ?: SQDError()
                    state.loading = false
                    mutableState.postValue(state)
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {}
            )
        }
    }

    fun openAnswerUrl(answerUrl: String?) {
        // A null URL posts nothing; otherwise an ACTION_VIEW intent for the parsed URI is posted
        // for observers of intent to launch.
        answerUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            mutableIntent.postValue(intent)
        }
    }

}
