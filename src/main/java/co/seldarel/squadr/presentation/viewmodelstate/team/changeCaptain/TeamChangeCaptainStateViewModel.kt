/*
 * Runs the captain change: selectMember stores the chosen member and enables the action,
 * changeCaptain sends that member's id to TeamUseCase, and states reach observers through
 * getState. If changeCaptain runs before any selection, nothing is sent.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.ITeamManagementStateViewModel

import kotlinx.coroutines.launch

class TeamChangeCaptainStateViewModel(
    override val resourcesManager: ResourcesManager,
    private val teamUseCase: TeamUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel(),
    ITeamManagementStateViewModel {

    /**
     * Null until the first selection, which is what limits the EnabledButton post to one time.
     */
    private var selectedMember: UserPresentationEntity? = null

    private val stateLiveData = MutableLiveData<TeamChangeCaptainState>()
    private val state: LiveData<TeamChangeCaptainState> = stateLiveData

    override fun selectMember(member: UserPresentationEntity) {
        // EnabledButton is posted only for the first selection; picking another member later
        // replaces it without posting again.
        if (selectedMember == null) {
            stateLiveData.postValue(TeamChangeCaptainState.EnabledButton)
        }
        selectedMember = member
    }

    fun close() {
        stateLiveData.postValue(TeamChangeCaptainState.Finish)
    }

    fun changeCaptain() {
        // The event is tracked before the null check, so it fires even when no member with an id
        // is selected.
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_CHANGE_CAPTAIN)
        // Without a selected member or a member id, no request is made and no state is posted.
        selectedMember?.id?.let { memberId ->
            viewModelScope.launch {
                teamUseCase.setTeamCaptain(memberId)
                    .collectFlow(
                        { stateLiveData.postValue(TeamChangeCaptainState.Loading) },
                        { stateLiveData.postValue(TeamChangeCaptainState.Finish) },
                        { exception ->
                            val error = (exception as? SQDException)?.error ?: SQDError()
                            stateLiveData.postValue(TeamChangeCaptainState.Error(error))
                            SQRLogger.logThrowable(exception)
                        },
                        {}
                    )
            }
        }
    }

    /**
     * Observers get the read-only view; only this class posts values.
     */
    fun getState(): LiveData<TeamChangeCaptainState> {
        return state
    }

    fun trackScreenView() {
        analyticsUseCase.trackView(SQDAnalyticsView.TEAM_CHANGE_CAPTAIN)
    }
}
