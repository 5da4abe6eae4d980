/*
 * Drives an onboarding screen that shows one team and lets the user ask to join it.
 * loadTeamDetails records a view and fetches the team, caching the mapped entity. onJoinClicked
 * and submitJoinForm read that cache, so they act only after a fetch has succeeded. Every outcome
 * is posted to the single state LiveData: loading, errors, the join popup, going back and moving
 * to the main activity.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity
import co.seldarel.squadr.presentation.mappers.team.mapToPresentation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.ITeamStateViewModel
import kotlinx.coroutines.launch

class OnBoardingTeamDetailsStateViewModel(
    override val resourcesManager: ResourcesManager,
    private val teamUseCase: TeamUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel(), ITeamStateViewModel {
    private val mutableState = MutableLiveData<OnBoardingTeamDetailsState>()
    private val navigationEvent: SingleLiveEvent<NavigationWithAnimation> =
        SingleLiveEvent<NavigationWithAnimation>()
    /**
     * Null until the first successful fetch. The join actions read the id and privacy flag from
     * here.
     */
    private var team: TeamPresentationEntity? = null
    val state: LiveData<OnBoardingTeamDetailsState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    private fun fetchTeam(teamId: String) {
        viewModelScope.launch {
            collectFlow(
                teamUseCase.getTeam(teamId),
                {
                    mutableState.postValue(OnBoardingTeamDetailsState.Loading)
                },
                {
                    // The cache is set before Success is posted, so a later join click works on
                    // the same entity the screen is showing.
                    team = it.mapToPresentation(
                        preferences,
                        resourcesManager
                    )
                    mutableState.postValue(OnBoardingTeamDetailsState.Success(team!!))
                },
                {
                    // Failures that are not SQDException still post Error, carrying a default
                    // SQDError, so the screen leaves Loading whatever the failure type.
                    mutableState.postValue(OnBoardingTeamDetailsState.Error((it as? SQDException)?.error
                        ?: SQDError()))
                    SQRLogger.logThrowable(it)
                },
                {},
            )
        }
    }

    private fun navigateToMain() {
        mutableState.postValue(OnBoardingTeamDetailsState.GoToMainActivity)
    }

    /**
     * formText defaults to empty for public teams, which skip the join form.
     */
    private fun sendJoinRequest(teamId: String, formText: String = "") {
        viewModelScope.launch {
            collectFlow(
                teamUseCase.joinTeam(teamId, formText),
                {
                    mutableState.postValue(OnBoardingTeamDetailsState.Loading)
                },
                {
                    // A successful join ends onboarding by switching to the main activity state,
                    // not by returning to a team screen.
                    navigateToMain()
                },
                {
                    mutableState.postValue(OnBoardingTeamDetailsState.Error((it as? SQDException)?.error
                        ?: SQDError()))
                    SQRLogger.logThrowable(it)
                },
                {},
            )
        }
    }

    fun close() {
        mutableState.postValue(OnBoardingTeamDetailsState.Back)
    }

    fun onJoinClicked() {
        // The event is tracked on every click, even when no team is cached and nothing else
        // happens.
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_JOIN_TEAM)

        team?.let {
            // Private teams ask for a join form before the request is sent
            if (it.`private`) {
                mutableState.postValue(OnBoardingTeamDetailsState.ShowPopup(it.name))
            } else {
                sendJoinRequest(it.id)
            }
        }
    }

    /**
     * Meant to run after the popup from onJoinClicked. It takes the id from the cached team, so it
     * does nothing before a successful load.
     */
    fun submitJoinForm(formText: String) {
        team?.let {
            sendJoinRequest(it.id, formText)
        }
    }

    fun loadTeamDetails(teamId: String) {
        // Tracked on each call, so reloading the same team counts as another view.
        analyticsUseCase.trackView(SQDAnalyticsView.ONBOARDING_TEAM_DETAILS)
        fetchTeam(teamId)
    }
}
