/*
 * Loads the user's current challenge and publishes it as LiveData for the screen. Calling open()
 * records an analytics view and then starts getChallenge(), which collects the challenge use
 * case's flow inside viewModelScope. The collectFlow callbacks all update one shared
 * ChallengeState object and post it again, so observers may receive the same instance with changed
 * fields. close() posts a separate, new state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.ChallengeUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.challenge.toPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class ChallengeStateViewModel(
    val resourcesManager: ResourcesManager,
    private val challengeUseCase: ChallengeUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ChallengeState>()
    val state: LiveData<ChallengeState>
        get() = mutableState

    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: LiveData<NavigationWithAnimation>
        get() = navigationEvent

    private fun getChallenge() {
        viewModelScope.launch {
            // The state is created once per fetch and captured by each callback below, so the
            // loading, challenge and error fields build up on the same object.
            val challengeState = ChallengeState(true)
            challengeUseCase.getChallenge().collectFlow(
                    { mutableState.postValue(challengeState) },
                    { currentChallenge ->
                        challengeState.setChallenge(currentChallenge.toPresentationEntity(preferences, resourcesManager))
                        challengeState.setLoading(false)
                        mutableState.postValue(challengeState)
                    },
                    { throwable ->
                        challengeState.setError((throwable as? SQDException)?.error ?: SQDError())
                        challengeState.setLoading(false)
                        mutableState.postValue(challengeState)
                        // The state is posted before logging, so the screen is updated even if
                        // logging throws.
                        SQRLogger.logThrowable(throwable)
                    },
                    {}
            )
        }
    }

    fun close() {
        // A new state is posted instead of the shared one, so fields from an earlier fetch are not
        // carried into the close state.
        mutableState.postValue(ChallengeState(
                close = true
        ))
    }

    fun open() {
        // Every call tracks the view and launches another fetch.
        analyticsUseCase.trackView(SQDAnalyticsView.CHALLENGE_CURRENT)
        getChallenge()
    }
}
