/*
 * Drives the onboarding team-selection screen. Calling start records an analytics view and then
 * launches a team search. That search's flow events become Loading, Success or Error values on
 * state. User actions post NavigationWithAnimation wrappers of generated directions to navigation,
 * leading to team details, team search or the next step. Observers get read-only LiveData; the
 * mutable holders stay private.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.SearchType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.team.toPresentationList
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.search.ISearchStateViewModel
import co.seldarel.squadr.presentation.views.auth.register.team.selection.OnBoardingTeamSelectionViewDirections

import kotlinx.coroutines.launch

class OnBoardingTeamSelectionStateViewModel(
    override val resourcesManager: ResourcesManager,
    private val teamUseCase: TeamUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase
): BaseViewModel(), ISearchStateViewModel {
    /**
     * Written only through postValue, so updates can come from any thread. LiveData keeps just the
     * latest pending value, so a Loading posted right before Success may never reach observers.
     */
    private val mutableState = MutableLiveData<OnBoardingTeamSelectionState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<OnBoardingTeamSelectionState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    private fun fetchTeams() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the collection is cancelled with the ViewModel, and every
            // call to start launches another one. Errors that are not SQDException fall back to a
            // default SQDError before being logged.
            teamUseCase.searchTeams(null, 20, 0).collectFlow(
                    onStart = {
                        mutableState.postValue(OnBoardingTeamSelectionState.Loading)
                    },
                    onSuccess = { teams ->
                        mutableState.postValue(
                            OnBoardingTeamSelectionState.Success(teams.toPresentationList(preferences))
                        )
                    },
                    onError = { th ->
                        mutableState.postValue(
                            OnBoardingTeamSelectionState.Error((th as? SQDException)?.error ?: SQDError())
                        )

                        SQRLogger.logThrowable(th)
                    },
                    onCompletion = {}
            )
        }
    }

    /**
     * Passes the chosen id on as the teamId argument of the details destination; nothing else in
     * this class reads it.
     */
    override fun selectTeam(teamId: String) {
        navigationEvent.postValue(
            NavigationWithAnimation(
                OnBoardingTeamSelectionViewDirections.navToOnBoardingTeamDetails(teamId = teamId)
            )
        )
    }

    override fun close() {}

    fun navigateToTeamSearch() = navigationEvent.postValue(
            NavigationWithAnimation(
                    OnBoardingTeamSelectionViewDirections.navToSearchOnBoardingView(SearchType.TEAM)
            )
    )

    fun navigateForward() = navigationEvent.postValue(
            NavigationWithAnimation(
                    OnBoardingTeamSelectionViewDirections.navToTeamSelection()
            )
    )

    /**
     * Reads the flag from the use case on every call; nothing is cached here.
     */
    fun canSearchTeams() = teamUseCase.isEnvironmentEnabled

    /**
     * Nothing runs at construction, so no state is posted until this is called. Analytics are
     * tracked before the fetch starts.
     */
    fun start() {
        analyticsUseCase.trackView(SQDAnalyticsView.ONBOARDING_TEAM)
        fetchTeams()
    }
}
