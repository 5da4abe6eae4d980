/*
 * Drives the password-change screen. editPassword records an analytics event, then runs the change
 * request and publishes snapshots through state. One SettingsPasswordState instance is mutated and
 * reposted at start, on success and on error, so observers see loading and then either finish or
 * an error. validatePasswords checks input before a request, and postFinished publishes a bare
 * finished snapshot.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.isValidPassword
import co.seldarel.squadr.presentation.utils.ResourcesManager

import kotlinx.coroutines.launch

class SettingsPasswordStateViewModel(
    private val resourcesManager: ResourcesManager,
    private val userUseCase: UserUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * No initial value is set, so observers receive nothing until the first post.
     */
    private val mutableState = MutableLiveData<SettingsPasswordState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<SettingsPasswordState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    fun postFinished() {
        // Posts a fresh snapshot, which drops any pending error or loading flag.
        mutableState.postValue(SettingsPasswordState(finish = true))
    }

    fun getResourcesManager(): ResourcesManager {
        return resourcesManager
    }

    fun editPassword(currentPassword: String, newPassword: String) {
        viewModelScope.launch {
            // This is created once per call and mutated inside the callbacks, so every post
            // carries this same instance.
            val state = SettingsPasswordState(loading = true)
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.EDIT_PASSWORD_EDIT)
            // A failure that is not an SQDException falls back to a default SQDError. Both
            // outcomes clear loading.
            userUseCase.changePassword(currentPassword, newPassword).collectFlow(
                onStart = {
                    mutableState.postValue(state)
                },
                onSuccess = {
                    state.loading = false
                    state.finish = true
                    mutableState.postValue(state)
                },
                onError = { exception ->
                    state.error = (exception as? SQDException)?.error ?: SQDError()
                    state.loading = false
                    mutableState.postValue(state)
                    SQRLogger.logThrowable(exception)
                }
            ) {}
        }
    }

    /**
     * For example, "abc", "x1", "x2" fails on the mismatch before any isValidPassword check runs,
     * because && short-circuits.
     */
    fun validatePasswords(currentPassword: String, newPassword: String, newPasswordConfirmation: String) =
        currentPassword.isNotEmpty() && newPassword.isNotEmpty() && newPasswordConfirmation.isNotEmpty() &&
                newPassword == newPasswordConfirmation && currentPassword.isValidPassword() && newPassword.isValidPassword()
}
