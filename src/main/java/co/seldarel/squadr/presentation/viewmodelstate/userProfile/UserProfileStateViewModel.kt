/*
 * Drives a user profile screen: it loads or boosts a user's stats through UserUseCase, maps the
 * result into a presentation entity and publishes Loading, Success and Error states on a LiveData.
 * Navigation requests go out separately as NavigationWithAnimation values on the navigation
 * stream. The user mapped from the last successful load or boost is cached and read by the chat,
 * image, invite and bottom-sheet actions. Until a load succeeds, those actions either do nothing
 * or pass null ids. isCurrentUser is set by getUserStatistics and feeds both mapping and option
 * selection, so that call should come first.
 */
package co.seldarel.squadr.presentation.viewmodelstate.userProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.RankingType
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.chat.ChatType
import co.seldarel.squadr.domain.entities.BottomSheetModalOptions
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.user.UserStatsPresentationEntity
import co.seldarel.squadr.presentation.mappers.user.stats.toUserStatsPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.userProfile.UserProfileViewDirections
import kotlinx.coroutines.launch

class UserProfileStateViewModel(
    val resourcesManager: ResourcesManager,
    private val userUseCase: UserUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Cached entity from the latest successful fetch or boost; null before either succeeds.
     */
    private var user: UserStatsPresentationEntity? = null
    /**
     * Set only by getUserStatistics; boost reuses whatever value it already holds when mapping its
     * result.
     */
    var isCurrentUser: Boolean = false
        private set

    private val stateData = MutableLiveData<UserProfileState>()
    private val navigationData = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<UserProfileState>
        get() = stateData

    val navigation: SingleLiveEvent<NavigationWithAnimation>
        get() = navigationData

    /**
     * The use case picks options from the cached user's team id and whether this is the signed-in
     * user's profile; id and name are null if no user is cached yet.
     */
    private fun openBottomSheet() {
        val bottomSheetOptions = userUseCase.getBottomSheetOptions(user?.teamId, isCurrentUser)
        val navDirections = UserProfileViewDirections.toBottomSheetModalView(
            options = bottomSheetOptions,
            teamMemberId = user?.id,
            teamMemberName = user?.name
        )
        navigationData.postValue(NavigationWithAnimation(navDirections))
    }

    /**
     * Posts Loading on start, then replaces the cached user with the mapped response so later
     * actions see the boosted stats. Failures that are not SQDException fall back to a default
     * SQDError and are logged.
     */
    fun boost(user: UserStatsPresentationEntity) {
        viewModelScope.launch {
            userUseCase.postBoost(user.id).collectFlow(
                onStart = {
                    stateData.postValue(UserProfileState.Loading)
                },
                onSuccess = {
                    val entity = it.toUserStatsPresentationEntity(preferences, resourcesManager, isCurrentUser)
                    this@UserProfileStateViewModel.user = entity
                    stateData.postValue(UserProfileState.Success(entity))
                },
                onError = {
                    val sqdError = (it as? SQDException)?.error ?: SQDError()
                    stateData.postValue(UserProfileState.Error(sqdError))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {

                }
            )
        }
    }

    fun getUserStatistics(userId: String?) {
        // Computed before launching so the mapping in onSuccess uses the value for this userId.
        isCurrentUser = userUseCase.isCurrentUser(userId)
        viewModelScope.launch {
            userUseCase.getUserStats(userId).collectFlow(
                onStart = {
                    stateData.postValue(UserProfileState.Loading)
                },
                onSuccess = {
                    val entity = it.toUserStatsPresentationEntity(preferences, resourcesManager, isCurrentUser)
                    this@UserProfileStateViewModel.user = entity
                    stateData.postValue(UserProfileState.Success(entity))
                },
                onError = {
                    val sqdError = (it as? SQDException)?.error ?: SQDError()
                    stateData.postValue(UserProfileState.Error(sqdError))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {

                }
            )
        }
    }

    /**
     * Opens a direct chat with the cached user; ignored if nothing has loaded.
     */
    fun openChat() {
        user?.let {
            val navDirections = UserProfileViewDirections.toChatConversationView(
                id = it.id,
                type = ChatType.DIRECT,
                name = it.name
            )
            navigationData.postValue(NavigationWithAnimation(navDirections))
        }
    }

    fun openTeam() {
        // Reads the team id from the raw preferences map rather than from the viewed user's
        // teamId; a missing key or a non-String value yields null, and then no navigation happens.
        val teamId = preferences.getAll()["user_team_id"] as? String
        teamId?.let {
            val navDirections = UserProfileViewDirections.toRankingView(
                teamId, RankingType.GROUP
            )
            navigationData.postValue(NavigationWithAnimation(navDirections))
        }
    }

    /**
     * The image screen is reported through state, not the navigation stream, and needs a cached
     * user with a non-null image.
     */
    fun openImageFullScreen() {
        user?.let {
            val photoId = it.image
            photoId?.let {
                stateData.postValue(UserProfileState.GoToImageFullScreenActivity(photoId))
            }
        }
    }

    /**
     * The own profile goes to the action-only destination; anyone else's profile gets the bottom
     * sheet built by openBottomSheet.
     */
    fun openProfileOptions() {
        if (isCurrentUser) {
            val directions = UserProfileViewDirections.toActionOnly()
            navigationData.postValue(NavigationWithAnimation(directions))
        }
        else {
            openBottomSheet()
        }
    }

    fun onInviteClick() {
        // Uses a fixed option set of invitation plus close, unlike openBottomSheet, which asks the
        // use case.
        val navDirections = UserProfileViewDirections.toBottomSheetModalView(
            options = intArrayOf(BottomSheetModalOptions.USER_INVITATION.value, BottomSheetModalOptions.CLOSE.value),
            teamMemberId = user?.id,
            teamMemberName = user?.name
        )
        navigationData.postValue(NavigationWithAnimation(navDirections))
    }

    fun onCloseClick() {
        // Back is delivered as a state, so whatever observes state handles closing the screen.
        stateData.postValue(UserProfileState.Back)
    }

    fun openActivityHistory(activityId: String, activityType: String) {
        val navDirections = UserProfileViewDirections.toUserActivityHistoryView(activityId, activityType)
        navigationData.postValue(NavigationWithAnimation(navDirections))
    }

    fun trackView() {
        analyticsUseCase.trackView(SQDAnalyticsView.USER)
    }
}
