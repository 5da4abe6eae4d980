/*
 * Drives the login screen by reading the typed credentials, calling the auth use case, and turning
 * the resulting user status into either a navigation event or a LoginState. Output goes through
 * two LiveData channels: loginStates carries screen states (loading, error, popups, main
 * activity), and navigation carries direction objects wrapped in NavigationWithAnimation. The
 * register status from the auth use case decides both which registration route opens and whether
 * registration is offered at all. Analytics events are recorded for the login attempt, the ban
 * view and the screen view. Every method except navigateToDefaultDestination posts its result, so
 * callers may invoke them off the main thread.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.mappers.user.status.UserStatusPresentationMapper
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.auth.login.LoginViewDirections
import kotlinx.coroutines.launch

class LoginStateViewModel(
        val resourcesManager: ResourcesManager,
        private val authUseCase: AuthUseCase,
        private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Backing store for screen states; only this class writes it, and observers read it through
     * loginStates.
     */
    private val loginStateData = MutableLiveData<LoginState>()
    /**
     * Carries one-off navigation requests; every navigation method in this class writes here, and
     * views observe it through navigation.
     */
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val loginStates: LiveData<LoginState> = loginStateData
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent
    /**
     * Input fields for the form; login() reads their current values once, and sends a null value
     * as an empty string.
     */
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    val lastEmail: String?
        get() = authUseCase.getBaseUrl()

    /**
     * Assigns through value rather than postValue, so this must be called on the main thread.
     */
    fun navigateToDefaultDestination() {
        val directions = LoginViewDirections.toActionQ0()
        navigationEvent.value = NavigationWithAnimation(directions)
    }

    fun navigateByRegisterStatus() {
        // WITHOUT_CODE, MANDATORY_CODE and OPTIONAL_CODE each open a registration route, with the
        // two code statuses sharing toActionV0. Any other status, FORBIDDEN and UNDEFINED
        // included, shows the no-account popup instead of navigating.
        when (authUseCase.getRegisterStatus()) {
            RegisterStatus.WITHOUT_CODE -> {
                val directions = LoginViewDirections.toOnBoardingProfile()
                navigationEvent.postValue(NavigationWithAnimation(directions))
            }
            RegisterStatus.MANDATORY_CODE -> {
                val directions = LoginViewDirections.toActionV0()
                navigationEvent.postValue(NavigationWithAnimation(directions))
            }
            RegisterStatus.OPTIONAL_CODE -> {
                val directions = LoginViewDirections.toActionV0()
                navigationEvent.postValue(NavigationWithAnimation(directions))
            }
            else -> {
                val data = SQRPopupData(
                        type = SQRPopupType.LOGIN_NO_ACCOUNT,
                        content = resourcesManager.getString(R.string.login_no_account_popup_content),
                        button1Name = resourcesManager.getString(R.string.popup_first_button),
                        button2Name = resourcesManager.getString(R.string.login_no_account_popup_second_button))
                loginStateData.postValue(LoginState.ShowNoAccountPopup(data))
            }
        }
    }

    fun navigateToRegister() {
        val directions = LoginViewDirections.toActionH1()
        navigationEvent.postValue(NavigationWithAnimation(directions))
    }

    /**
     * Returns false only for FORBIDDEN and UNDEFINED, so a view can hide registration for exactly
     * the statuses that never get a route.
     */
    fun isRegisterAllowed(): Boolean {
        return authUseCase.getRegisterStatus() != RegisterStatus.FORBIDDEN && authUseCase.getRegisterStatus() != RegisterStatus.UNDEFINED
    }

    /**
     * Captures the credentials before launching, so the request uses the values present at call
     * time. The coroutine belongs to viewModelScope and is cancelled when the view model is
     * cleared.
     */
    fun login() {
        val emailText = email.value ?: ""
        val passwordText = password.value ?: ""
        viewModelScope.launch {
            // Tracked before the request starts, so failed attempts are counted too.
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_LOGIN)
            // Callbacks: start, success, error, completion
            collectFlow(authUseCase.postLogin(emailText, passwordText, resourcesManager.locale.toString()),
                    {
                        // The start callback shows Loading before any result arrives.
                        loginStateData.postValue(LoginState.Loading)
                    },
                    {
                        // A null result maps to null and falls into the empty else branch, so the
                        // view receives neither a state nor a navigation event.
                        when (it?.let { userStatusDomainEntity -> UserStatusPresentationMapper().toOutput(userStatusDomainEntity) }) {
                            UserStatusPresentationEntity.ON_BOARDING -> {
                                val directions = LoginViewDirections.toActionT0()
                                navigationEvent.postValue(NavigationWithAnimation(directions))
                            }
                            UserStatusPresentationEntity.TEAM_LESS -> {
                                val directions = LoginViewDirections.toOnBoardingTeamSelection()
                                navigationEvent.postValue(NavigationWithAnimation(directions))
                            }
                            UserStatusPresentationEntity.IS_KICK -> {
                                // Kicked users reach the same team selection route as team-less
                                // users, but with the argument set to true.
                                val directions = LoginViewDirections.toOnBoardingTeamSelection(true)
                                navigationEvent.postValue(NavigationWithAnimation(directions))
                            }
                            UserStatusPresentationEntity.IS_BANNED -> {
                                analyticsUseCase.trackView(SQDAnalyticsView.BANNED)
                                val data = SQRPopupData(
                                        type = SQRPopupType.CONTENT_WITH_ONE_BUTTON,
                                        content = resourcesManager.getString(R.string.ban_popup_content),
                                        button1Name = resourcesManager.getString(R.string.popup_first_button))
                                // A ban is shown as a one-button popup state and not as
                                // navigation, so the user stays on the login screen.
                                loginStateData.postValue(LoginState.ShowBanPopup(data))
                            }
                            UserStatusPresentationEntity.OK -> {
                                // OK is the only outcome that leaves the auth flow for the main
                                // activity, and it is signalled as a state rather than through
                                // navigationEvent.
                                loginStateData.postValue(LoginState.GoToMainActivity)
                            }
                            else -> {
                            }
                        }
                    },
                    {
                        // Any throwable that is not an SQDException becomes a default SQDError, so
                        // every failure reaches the view as an Error state, and the throwable is
                        // still logged.
                        loginStateData.postValue(LoginState.Error((it as? SQDException)?.error
                                ?: SQDError()))
                        SQRLogger.error(it, "Login")
                    },
                    {
                    }
            )
        }
    }

    fun logScreenView() {
        // Records only the screen view; the view decides when to call it.
        analyticsUseCase.trackView(SQDAnalyticsView.LOGIN)
    }
}
