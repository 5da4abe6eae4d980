/*
 * Drives a bottom-sheet menu. applyArgs loads the option list and the team, member and user
 * details from navigation arguments, and onOptionSelected reacts to a tapped option by posting a
 * confirmation popup, a navigation event or a finish state. When a popup is shown, its type is
 * stored in popupType so that onPopupConfirmed can later send the confirmation to joining,
 * leaving, kicking or deleting a post. Team requests run in viewModelScope and report loading,
 * success and errors through the same state LiveData. applyArgs has to run before options are
 * handled, because popup texts and navigation read the fields it sets.
 */
package co.seldarel.squadr.presentation.viewmodelstate.bottomsheet

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.BottomSheetModalOptions
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.bottomSheetModal.BottomSheetModalViewArgs
import co.seldarel.squadr.presentation.views.bottomSheetModal.BottomSheetModalViewDirections

import kotlinx.coroutines.launch

class BottomSheetModalStateViewModel(
    val resourcesManager: ResourcesManager,
    val teamUseCase: TeamUseCase,
    val analyticsUseCase: AnalyticsUseCase,
) : BaseViewModel() {

    /**
     * Filled only by applyArgs, which writes it with setValue, so that call has to happen on the
     * main thread.
     */
    private val optionsLiveData = MutableLiveData<List<BottomSheetModalOptions>>()
    /**
     * Carries every kind of result: popup requests, loading, errors, finish, post deletion, join
     * code and the switch to the auth screen. All writes use postValue, so they may come from any
     * thread, and of several posts made before the main thread runs only the last is delivered.
     */
    private val stateLiveData = MutableLiveData<BottomSheetModalState>()
    /**
     * Receives the directions built from BottomSheetModalViewDirections for the options that open
     * another screen instead of a popup.
     */
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    /**
     * Read-only views of the three holders above, for the observing view.
     */
    val options: LiveData<List<BottomSheetModalOptions>> get() = optionsLiveData
    val state: LiveData<BottomSheetModalState> get() = stateLiveData
    val navigation: LiveData<NavigationWithAnimation> get() = navigationEvent

    /**
     * Empty defaults let String.format still build popup texts when the arguments carry no team or
     * member name.
     */
    private var teamName: String = ""
    private var teamJoinCode: String? = null
    private var userName: String = ""
    /**
     * Stays null when the arguments give no members, and then the kickout and change-captain
     * options return without navigating.
     */
    private var userPresentationEntities: Array<UserPresentationEntity>? = null

    /**
     * Set only by the options that open a popup, and never cleared. Navigation options and CLOSE
     * leave the previous value in place, and while it is null onPopupConfirmed does nothing.
     */
    private var popupType: SQRPopupType? = null

    /**
     * Does nothing when teamJoinCode is null, which happens when applyArgs got no teamMemberId.
     * The value passed to kickTeamMember is that member id.
     */
    private fun kickMember() {
        val tempTeamJoinCode = teamJoinCode ?: return
        // One state object is reused across all the callbacks of this request. It starts with
        // loading = true, so the first post shows progress, and the later callbacks change its
        // fields and post the same instance again.
        val loadingState = BottomSheetModalState(loading = true)
        viewModelScope.launch {
            teamUseCase.kickTeamMember(tempTeamJoinCode).collectFlow({
                stateLiveData.postValue(loadingState)
            }, {
                loadingState.loading = false
                // finish is set on success so the observer can close the sheet after the member is
                // removed.
                loadingState.finish = true
                stateLiveData.postValue(loadingState)
            }, { throwable ->
                val error = (throwable as? SQDException)?.error ?: SQDError()
                loadingState.error = error
                loadingState.loading = false
                stateLiveData.postValue(loadingState)
                SQRLogger.logThrowable(throwable)
            }, {})
        }
    }

    private fun leaveTeam() {
        val loadingState = BottomSheetModalState(loading = true)
        viewModelScope.launch {
            // The analytics event is tracked before the leave request starts, so it is recorded
            // even if the request fails.
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.LEAVE_TEAM)
            teamUseCase.leaveTeam().collectFlow({
                stateLiveData.postValue(loadingState)
            }, {
                loadingState.loading = false
                // Success sets goToAuthActivity to TEAM_LESS instead of finish, which tells the
                // observer to leave for the auth screen with that user status.
                loadingState.goToAuthActivity = UserStatusPresentationEntity.TEAM_LESS
                stateLiveData.postValue(loadingState)
            }, { throwable ->
                val error = (throwable as? SQDException)?.error ?: SQDError()
                loadingState.error = error
                loadingState.loading = false
                stateLiveData.postValue(loadingState)
                SQRLogger.logThrowable(throwable)
            }, {})
        }
    }

    /**
     * Each popup branch stores the popup type first and then posts a state that holds only
     * showPopup. The later onPopupConfirmed call relies on that stored type.
     */
    fun onOptionSelected(option: BottomSheetModalOptions) {
        when (option) {
            BottomSheetModalOptions.SOCIAL_WALL_DELETE_POST -> {
                popupType = SQRPopupType.SOCIAL_WALL_DELETE_POST
                // popupType was assigned on the line above, so the !! cannot meet null here.
                val popupData = SQRPopupData(
                    type = popupType!!,
                    title = resourcesManager.getString(R.string.b2),
                    content = resourcesManager.getString(R.string.a2),
                    button1Name = resourcesManager.getString(R.string.X1),
                    button2Name = resourcesManager.getString(R.string.Z1)
                )
                stateLiveData.postValue(BottomSheetModalState(showPopup = popupData))
            }
            BottomSheetModalOptions.TEAM_JOIN -> {
                popupType = SQRPopupType.TEAM_JOIN
                // TEAM_JOIN and TEAM_JOIN_PASSWORD build the same popup from the same strings and
                // teamName. Only the stored type differs, and onPopupConfirmed handles both the
                // same way.
                val popupData = SQRPopupData(
                    type = popupType!!,
                    content = String.format(
                        resourcesManager.getString(R.string.Q2),
                        teamName
                    ),
                    button1Name = resourcesManager.getString(R.string.R2),
                    button2Name = resourcesManager.getString(R.string.S2)
                )
                stateLiveData.postValue(BottomSheetModalState(showPopup = popupData))
            }
            BottomSheetModalOptions.TEAM_JOIN_PASSWORD -> {
                popupType = SQRPopupType.TEAM_JOIN_PASSWORD
                val popupData = SQRPopupData(
                    type = popupType!!,
                    content = String.format(
                        resourcesManager.getString(R.string.Q2),
                        teamName
                    ),
                    button1Name = resourcesManager.getString(R.string.R2),
                    button2Name = resourcesManager.getString(R.string.S2)
                )
                stateLiveData.postValue(BottomSheetModalState(showPopup = popupData))
            }
            BottomSheetModalOptions.TEAM_LEAVE -> {
                popupType = SQRPopupType.TEAM_LEAVE
                // Uses its own content string with teamName, and confirming it calls leaveTeam.
                val popupData = SQRPopupData(
                    type = popupType!!,
                    content = String.format(
                        resourcesManager.getString(R.string.T2),
                        teamName
                    ),
                    button1Name = resourcesManager.getString(R.string.R2),
                    button2Name = resourcesManager.getString(R.string.S2)
                )
                stateLiveData.postValue(BottomSheetModalState(showPopup = popupData))
            }
            BottomSheetModalOptions.TEAM_KICKOUT_MEMBER -> {
                // Returns without posting anything when applyArgs got no members.
                val members = userPresentationEntities ?: return
                navigationEvent.postValue(
                    NavigationWithAnimation(
                        BottomSheetModalViewDirections.toKickoutView(members)
                    )
                )
            }
            BottomSheetModalOptions.USER_KICKOUT -> {
                // The stored type is TEAM_KICKOUT, not USER_KICKOUT, because that is the value
                // onPopupConfirmed maps to kickMember. The text is formatted with userName.
                popupType = SQRPopupType.TEAM_KICKOUT
                val popupData = SQRPopupData(
                    type = popupType!!,
                    content = String.format(
                        resourcesManager.getString(R.string.g3),
                        userName
                    ),
                    button1Name = resourcesManager.getString(R.string.e3),
                    button2Name = resourcesManager.getString(R.string.f3)
                )
                stateLiveData.postValue(BottomSheetModalState(showPopup = popupData))
            }
            BottomSheetModalOptions.TEAM_CHANGE_CAPTAIN -> {
                val members = userPresentationEntities ?: return
                navigationEvent.postValue(
                    NavigationWithAnimation(
                        BottomSheetModalViewDirections.toChangeCaptainView(members)
                    )
                )
            }
            BottomSheetModalOptions.TEAM_EDIT -> {
                // TEAM_EDIT, TEAM_INVITATION, USER_ACTIVITY_ACCESSIBILITY and USER_ACCOUNT_DETAILS
                // all navigate without arguments and leave popupType unchanged.
                navigationEvent.postValue(NavigationWithAnimation(BottomSheetModalViewDirections.toTeamConfirmation()))
            }
            BottomSheetModalOptions.TEAM_INVITATION -> {
                navigationEvent.postValue(NavigationWithAnimation(BottomSheetModalViewDirections.toTeamDismissal()))
            }
            BottomSheetModalOptions.USER_INVITATION -> {
                popupType = SQRPopupType.USER_INVITATION
                val popupData = SQRPopupData(
                    type = popupType!!,
                    content = String.format(
                        "Tu peux personnaliser ton invitation pour proposer à %s de rejoindre ton équipe.",
                        "Leia"
                    ),
                    button1Name = "Annuler",
                    button2Name = "Inviter"
                )
                stateLiveData.postValue(BottomSheetModalState(showPopup = popupData))
            }
            BottomSheetModalOptions.USER_ACTIVITY_ACCESSIBILITY -> {
                navigationEvent.postValue(NavigationWithAnimation(BottomSheetModalViewDirections.toTeamMemberOptions()))
            }
            BottomSheetModalOptions.USER_ACCOUNT_DETAILS -> {
                navigationEvent.postValue(NavigationWithAnimation(BottomSheetModalViewDirections.toTeamOptions()))
            }
            BottomSheetModalOptions.CLOSE -> {
                // Closes the sheet without any request and without clearing popupType.
                stateLiveData.postValue(BottomSheetModalState(finish = true))
            }
            else -> {}
        }
    }

    /**
     * formText is used only by the two join types and ignored by the others. USER_INVITATION and a
     * null popupType fall into the empty else branch.
     */
    fun onPopupConfirmed(formText: String) {
        when (popupType) {
            SQRPopupType.TEAM_JOIN,
            SQRPopupType.TEAM_JOIN_PASSWORD -> joinTeamWithCode(formText)
            SQRPopupType.TEAM_LEAVE -> leaveTeam()
            SQRPopupType.TEAM_KICKOUT -> kickMember()
            SQRPopupType.SOCIAL_WALL_DELETE_POST -> confirmDeletePost()
            else -> {}
        }
    }

    /**
     * Only posts a flag, and the deletion itself is left to whoever observes deleteSocialPost.
     */
    private fun confirmDeletePost() {
        stateLiveData.postValue(BottomSheetModalState(deleteSocialPost = true))
    }

    private fun joinTeamWithCode(code: String) {
        // The code text is passed on as-is in a Bundle under the key intent_team_join_code. For
        // example, formText "ABC" gives a bundle that maps that key to "ABC", and no request is
        // made here.
        val bundle = bundleOf("intent_team_join_code" to code)
        stateLiveData.postValue(
            BottomSheetModalState(
                joinTeamCode = bundle
            )
        )
    }

    /**
     * Sets up every field that the option and popup handlers read later, so it has to be called
     * before them.
     */
    fun applyArgs(args: BottomSheetModalViewArgs) {
        // Each raw option value is converted through BottomSheetModalOptions.fromValue, and the
        // resulting list keeps the order of the arguments.
        optionsLiveData.value = args.options.map { BottomSheetModalOptions.fromValue(it) }
        userPresentationEntities = args.members
        // Missing names become empty strings, and teamJoinCode keeps the null that kickMember
        // checks for.
        teamName = args.teamName ?: ""
        userName = args.teamMemberName ?: ""
        teamJoinCode = args.teamMemberId
    }
}
