/*
 * Decides where the auth flow goes next. It picks the first register screen from the register
 * status, and it turns a user status into either a navigation event or a ban popup state.
 * Navigation and the popup use separate streams, each exposed read-only through navigation and
 * authState. Both are filled with postValue.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.auth.login.LoginViewDirections

class AuthStateViewModel(
    val resourcesManager: ResourcesManager,
    private val authUseCase: AuthUseCase,
    private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel() {

    private val mutableAuthState = MutableLiveData<AuthState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val authState: LiveData<AuthState> = mutableAuthState
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    /**
     * Returns the disclaimer view when the status is FORBIDDEN or UNDEFINED, and the banner view
     * for every other status. getRegisterStatus can be read twice here, once for each comparison.
     */
    fun destinationId() : Int {
        return if (authUseCase.getRegisterStatus() == RegisterStatus.FORBIDDEN ||
            authUseCase.getRegisterStatus() == RegisterStatus.UNDEFINED) {
            R.id.register_disclaimer_view
        } else {
            R.id.register_banner_view
        }
    }

    /**
     * Gives each status one outcome. ON_BOARDING, TEAM_LESS and IS_KICK emit a navigation event.
     * IS_BANNED tracks the banned view and posts a popup. Any other status changes nothing on
     * either stream.
     */
    fun handleUserStatus(userStatus: UserStatusPresentationEntity) {
        when(userStatus) {
            UserStatusPresentationEntity.ON_BOARDING -> {
                navigationEvent.postValue(NavigationWithAnimation(LoginViewDirections.toActionT0()))
            }
            UserStatusPresentationEntity.TEAM_LESS -> {
                navigationEvent.postValue(NavigationWithAnimation(LoginViewDirections.toOnBoardingTeamSelection()))
            }
            UserStatusPresentationEntity.IS_KICK -> {
                // Goes to the same destination as TEAM_LESS, but passes true as the argument.
                navigationEvent.postValue(NavigationWithAnimation(LoginViewDirections.toOnBoardingTeamSelection(true)))
            }
            UserStatusPresentationEntity.IS_BANNED -> {
                analyticsUseCase.trackView(SQDAnalyticsView.BANNED)
                // A one-button popup whose content and button label both come from string
                // resources.
                val data = SQRPopupData(SQRPopupType.CONTENT_WITH_ONE_BUTTON,
                    content = resourcesManager.getString(R.string.banned_popup_title),
                    button1Name = resourcesManager.getString(R.string.banner_popup_button)
                )
                // postValue lets this run off the main thread. The popup stays as the current
                // authState value until another state replaces it.
                mutableAuthState.postValue(AuthState.ShowBanPopup(data))
            }
            else -> {
                // DO NOTHING
            }
        }
    }

}
