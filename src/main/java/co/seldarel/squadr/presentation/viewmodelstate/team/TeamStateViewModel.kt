/*
 * Drives a team screen by loading a team through TeamUseCase, mapping it for display, keeping the
 * last mapped team, and publishing progress and results as TeamState values in state. Navigation
 * requests go out through a separate event holder, and loading holds a flag derived from the
 * requested id. The image, ranking and menu actions read the cached team, so they do nothing or
 * pass nulls until getTeam, postBoost or a join has succeeded. Background work runs in
 * viewModelScope on the IO dispatcher and reaches observers through postValue.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity
import co.seldarel.squadr.presentation.mappers.team.mapToPresentation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.team.TeamViewDirections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.launch

class TeamStateViewModel(
    val resourcesManager: ResourcesManager,
    private val teamUseCase: TeamUseCase,
    private val userUseCase: UserUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Set only in the success callbacks of getTeam and postBoost; the open actions read it, so it
     * reflects the most recent successful load, not the most recent request.
     */
    private var selectedTeam: TeamPresentationEntity? = null

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val mutableState: MutableLiveData<TeamState> = MutableLiveData()
    /**
     * Kept apart from mutableState so navigation requests never replace the screen state that
     * observers are rendering.
     */
    private val mutableNavigation: SingleLiveEvent<NavigationWithAnimation> = SingleLiveEvent()

    val loading: LiveData<Boolean> = mutableLoading
    val state: LiveData<TeamState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = mutableNavigation

    /**
     * Uses setValue rather than postValue, so LiveData requires this call on the main thread.
     */
    fun resetState() {
        mutableState.value = TeamState.Init
    }

    fun getTeam(id: String?) {
        // True only for a missing id: null or "" gives true, while "42" gives false. This class
        // never writes the flag again.
        this.mutableLoading.postValue(id.isNullOrEmpty())

        viewModelScope.launch(Dispatchers.IO) {
            // The id is passed on unchanged, even when null. Errors that are not SQDException
            // become a default SQDError, so observers always receive an error value.
            teamUseCase.getTeam(id).collectFlow(
                onStart = { mutableState.postValue(TeamState.Loading) },
                onSuccess = {
                    val team = it.mapToPresentation(preferences, resourcesManager)
                    selectedTeam = team
                    mutableState.postValue(
                        TeamState.Success(team)
                    )
                },
                onError = {
                    val error = (it as? SQDException)?.error ?: SQDError()
                    mutableState.postValue(TeamState.Error(error))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {}
            )
        }
    }

    fun openTeamImageFullScreen() {
        selectedTeam?.let {
            // This return leaves openTeamImageFullScreen, not just the lambda, so a team without
            // an image URL posts nothing. The image screen is requested through state, not
            // navigation.
            val imageUrl = it.imageURL ?: return
            mutableState.postValue(
                TeamState.GoToImageFullScreenActivity(imageUrl)
            )
        }
    }

    fun openTeamRanking() {
        selectedTeam?.let {
            // The return exits the whole method when the cached team has no id, so no navigation
            // is posted.
            val directions = TeamViewDirections.navToRankingView(mainUserTeamId = it.id ?: return, type = RankingType.DEFAULT)
            mutableNavigation.postValue(
                NavigationWithAnimation(
                    navDirections = directions
                )
            )
        }
    }

    /**
     * Unlike the other open actions, this one does not depend on a cached team.
     */
    fun openTeamHome() {
        val directions = TeamViewDirections.navToDefault()
        mutableNavigation.postValue(
            NavigationWithAnimation(
                navDirections = directions
            )
        )
    }

    fun openUserProfile(userId: String) {
        val directions = TeamViewDirections.navToUserProfileView(userId, true)
        mutableNavigation.postValue(
            NavigationWithAnimation(
                navDirections = directions
            )
        )
    }

    /**
     * The answer comes entirely from UserUseCase, and no state is posted.
     */
    fun isUserAllowed(id: String): Boolean {
        return userUseCase.isCurrentUser(id)
    }

    fun joinTeam(id: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The join result itself is unused. On success, getTeam(id) starts a new coroutine,
            // which posts Loading again and then Success or Error, and it also sets the loading
            // flag from id.
            teamUseCase.joinTeam(id, code).collectFlow(
                onStart = { mutableState.postValue(TeamState.Loading) },
                onSuccess = {
                    getTeam(id)
                },
                onError = {
                    val error = (it as? SQDException)?.error ?: SQDError()
                    mutableState.postValue(TeamState.Error(error))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {}
            )
        }
    }

    fun trackTeamView() {
        analyticsUseCase.trackView(SQDAnalyticsView.TEAM)
    }

    /**
     * A successful reload posts SuccessBoost rather than Success, so observers can tell a boost
     * refresh apart, and each such reload also records the TUTO_BOOST view.
     */
    fun postBoost(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // This is tracked before the boost request, so it is logged even when that request later
            // fails.
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_TEAMMATE_BOOST)
            // The boost result is ignored. Every emission starts a reload of the own team, and
            // flatMapMerge lets several reloads run at once.
            userUseCase.boostUser(userId).flatMapMerge {
                // Reload the team shortly after the boost
                delay(500)
                // Called without an id, unlike getTeam(id) above.
                teamUseCase.getTeam()
            }.collectFlow(
                onStart = { mutableState.postValue(TeamState.Loading) },
                onSuccess = {
                    val team = it.mapToPresentation(preferences, resourcesManager)
                    analyticsUseCase.trackView(SQDAnalyticsView.TUTO_BOOST)
                    selectedTeam = team
                    mutableState.postValue(
                        TeamState.SuccessBoost(team)
                    )
                },
                onError = {
                    val error = (it as? SQDException)?.error ?: SQDError()
                    mutableState.postValue(TeamState.Error(error))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {}
            )
        }
    }

    fun openTeamSummary() {
        val team = selectedTeam
        val teamId = team?.id
        val isTeamPrivate = team?.`private`
        // False when no team is cached, so null gives false, one member gives true and two give
        // false.
        val isSinglePlayer = team != null && team.membersCount == 1
        val options = teamUseCase.getTeamMenuOptions(teamId, isTeamPrivate, isSinglePlayer)
        // The menu options come from TeamUseCase using the cached id, private flag and
        // single-player check. Users and name are null when nothing is cached.
        val directions = TeamViewDirections.navToBottomSheetModalView(options, team?.users?.toTypedArray(), team?.name)
        mutableNavigation.postValue(
            NavigationWithAnimation(
                navDirections = directions
            )
        )
    }
}
