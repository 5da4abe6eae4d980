/*
 * Drives the challenge-over screen. onViewShown records an analytics view and then collects the
 * challenge-over flow, mapping each result to a presentation entity posted as a
 * ChallengeOverState. User actions post Back, GoToUrl or Error on that same LiveData, while moving
 * to the team ranking goes through the separate navigation stream.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.challenge

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.SQDException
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
import co.seldarel.squadr.presentation.views.home.challenge.ChallengeOverViewDirections
import kotlinx.coroutines.launch

class ChallengeOverStateViewModel(
        val resourcesManager: ResourcesManager,
        private val challengeUseCase: ChallengeUseCase,
        private val preferences: SQRPreferences,
        private val analyticsUseCase: AnalyticsUseCase
): BaseViewModel() {

    private val stateLiveData = MutableLiveData<ChallengeOverState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    
    val state: LiveData<ChallengeOverState> = stateLiveData
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    /**
     * Runs in viewModelScope, so collection ends when the ViewModel is cleared. Of the four
     * collectFlow callbacks, the last is empty, so the flow's end posts no state.
     */
    private fun fetchChallengeOver() {
        viewModelScope.launch {
            challengeUseCase.getChallengeOver().collectFlow({
                stateLiveData.postValue(ChallengeOverState.Loading)
            }, { challengeOver ->
                stateLiveData.postValue(ChallengeOverState.Success(challengeOver.toPresentationEntity(preferences, resourcesManager)))
            }, { throwable ->
                val error = (throwable as? SQDException)?.error ?: SQDError()
                // Throwables other than SQDException fall back to a default SQDError, so the view
                // still receives an Error state; logging happens after posting.
                stateLiveData.postValue(ChallengeOverState.Error(error))
                SQRLogger.logThrowable(throwable)
            }, {})
        }
    }

    fun close() {
        stateLiveData.postValue(ChallengeOverState.Back)
    }
    
    fun openUrl(url: String?) {
        url?.also {
            if (URLUtil.isValidUrl(url)) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                stateLiveData.postValue(ChallengeOverState.GoToUrl(intent))
            } else {
                stateLiveData.postValue(ChallengeOverState.Error(SQDError()))
            }
        }
    }

    /**
     * Acts only when preferences hold a String under user_team_id; a missing key or a value of
     * another type is skipped without any state or event.
     */
    fun navigateToTeam() {
        (preferences.getAll()["user_team_id"] as? String)?.also {
            val directions = ChallengeOverViewDirections.toRankingView(it, RankingType.DEFAULT)
            navigationEvent.postValue(NavigationWithAnimation(navDirections = directions))
        }
    }
    
    /**
     * Analytics is recorded before the fetch, and every call launches a new collection.
     */
    fun onViewShown() {
        analyticsUseCase.trackView(SQDAnalyticsView.CHALLENGE_OVER)
        fetchChallengeOver()
    }
}
