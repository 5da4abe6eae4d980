/*
 * Sends a password reset for the email held in emailInput and reports progress through state.
 * confirm records the analytics event first. Then, for a non-empty email, it collects the reset
 * flow in viewModelScope: it posts Loading when the flow starts, and afterwards Success or Error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    val resourcesManager: ResourcesManager,
    private val authUseCase: AuthUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {
    /**
     * The email the user typed. If it is null or empty, confirm only records the analytics event
     * and posts no state.
     */
    val emailInput = MutableLiveData<String>()

    private val mutableState = MutableLiveData<ForgotPasswordState>()
    val state: LiveData<ForgotPasswordState> = mutableState

    fun confirm() {
        // Tracked before the email is checked, so every call counts, even with an empty email.
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_FORGOT_PASSWORD)

        emailInput.value?.let {
            if (it.isNotEmpty()) {
                viewModelScope.launch {
                    // A throwable that is not an SQDException falls back to a default SQDError, so
                    // a failure still ends in an Error state. The throwable is logged in every
                    // case.
                    collectFlow(
                        flow = authUseCase.resetPassword(it),
                        onStart = {
                            mutableState.postValue(ForgotPasswordState.Loading)
                        },
                        onSuccess = {
                            analyticsUseCase.trackView(SQDAnalyticsView.FORGOT_PASSWORD_SUCCESS)
                            mutableState.postValue(ForgotPasswordState.Success)
                        },
                        onError = {
                            val error = (it as? SQDException)?.error ?: SQDError()
                            mutableState.postValue(ForgotPasswordState.Error(error))
                            SQRLogger.logThrowable(it)
                        },
                        onCompletion = {
                        })
                }
            }
        }
    }

    fun trackScreen() {
        analyticsUseCase.trackView(SQDAnalyticsView.FORGOT_PASSWORD)
    }
}
