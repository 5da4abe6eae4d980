/*
 * Drives the screen for removing a member from a team. The view picks a member through
 * selectMember, which enables the button, then onKickoutClick builds a confirmation popup for that
 * member and kickout asks the team use case to remove them, reporting Loading, Finish or Error.
 * Both onKickoutClick and kickout do nothing until a member has been selected. All outcomes go
 * through one private MutableLiveData that is exposed read-only as stateLiveData, and analytics
 * are tracked for the screen view and the kickout event.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.kickout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.team.ITeamManagementStateViewModel

import kotlinx.coroutines.launch

class TeamKickoutStateViewModel(override val resourcesManager: ResourcesManager,
                                private val teamUseCase: TeamUseCase,
                                private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel(),
        ITeamManagementStateViewModel {

    /**
     * postValue may be called from any thread, but if several values are posted before the main
     * thread handles them, only the last one is delivered.
     */
    private val state: MutableLiveData<TeamKickoutState> = MutableLiveData()
    val stateLiveData: LiveData<TeamKickoutState> = state

    private var selectedMember: UserPresentationEntity? = null

    override fun selectMember(member: UserPresentationEntity) {
        // Null only until the first selection, so EnabledButton is posted once; picking another
        // member later just replaces the member.
        if (selectedMember == null) {
            state.postValue(TeamKickoutState.EnabledButton)
        }
        selectedMember = member
    }

    fun onKickoutClick() {
        // Does nothing while no member is selected.
        selectedMember?.apply {
            showConfirmationPopup(this)
        }
    }

    fun kickout() {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_EXCLUDE_TEAMMATE)
        // The event above is tracked even when this finds no member or id, and in that case no
        // request starts; inside the block, this@apply is the id.
        selectedMember?.id?.apply {
            viewModelScope.launch {
                teamUseCase.kickTeamMember(this@apply).collectFlow(
                        onStart = { state.postValue(TeamKickoutState.Loading) },
                        onSuccess = { state.postValue(TeamKickoutState.Finish) },
                        onError = { error ->
                            // Falls back to an empty error when the failure is not an SQDException
                            val sqdError = (error as? SQDException)?.error ?: SQDError()
                            state.postValue(TeamKickoutState.Error(sqdError))
                            SQRLogger.logThrowable(error)
                        },
                        onCompletion = {}
                )
            }
        }
    }

    fun close() {
        // Same state as a successful kickout, so observers cannot tell the two apart.
        state.postValue(TeamKickoutState.Finish)
    }

    fun trackExcludeTeammateView() {
        analyticsUseCase.trackView(SQDAnalyticsView.TEAM_EXCLUDE_TEAMMATE)
    }

    fun showConfirmationPopup(member: UserPresentationEntity) {
        // button2Name holds the positive label and button1Name the negative one; content fills the
        // message's format placeholder with the member's fullName.
        SQRPopupData(
                type = SQRPopupType.TEAM_KICKOUT,
                content = String.format(resourcesManager.getString(R.string.team_kickout_popup_message), member.fullName),
                button2Name = resourcesManager.getString(R.string.team_kickout_popup_positive),
                button1Name = resourcesManager.getString(R.string.team_kickout_popup_negative)
        ).also {
            state.postValue(TeamKickoutState.ShowConfirmationPopup(it))
        }
    }
}
