/*
 * Checks a space code entered during registration and moves the user on to the profile step.
 * getSpaceByCode launches a coroutine on viewModelScope, posts Loading, then collects the
 * code-check flow. On success the code returned by the flow becomes the argument of a navigation
 * action. On failure an Error state is posted. The mutable LiveData stay private and are exposed
 * read-only through state and navigation.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.auth.register.OnBoardingRegisterSpaceCodeViewDirections
import kotlinx.coroutines.launch

class OnBoardingRegisterSpaceCodeStateViewModel(
    val resourcesManager: ResourcesManager,
    private val authUseCase: AuthUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
) : BaseViewModel() {
    private val stateLiveData = MutableLiveData<OnBoardingRegisterSpaceCodeState>()
    val state: LiveData<OnBoardingRegisterSpaceCodeState> = stateLiveData
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent


    fun getSpaceByCode(spaceCode: String = "") {
        viewModelScope.launch {
            // Posted before collecting, so the view shows Loading even though onStart below is
            // empty.
            stateLiveData.postValue(OnBoardingRegisterSpaceCodeState.Loading)
            // A throwable that is not an SQDException is mapped to a default SQDError, so
            // observers still get an Error state; the throwable is logged in both cases.
            authUseCase.checkCode(
                spaceCode
            ).collectFlow(
                onStart = {},
                onSuccess = { foundCode -> onSpaceCodeFound(foundCode) },
                onError = {
                    val error =
                        (it as? SQDException)?.error ?: SQDError()
                    stateLiveData.postValue(OnBoardingRegisterSpaceCodeState.Error(error))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {},
            )
        }
    }

    /**
     * Passes the code returned by the check, not the raw input, to the profile view.
     */
    private fun onSpaceCodeFound(spaceCode: String) {
        val action =
            OnBoardingRegisterSpaceCodeViewDirections.toOnBoardingProfileView(spaceCode = spaceCode)
        navigationEvent.postValue(
            NavigationWithAnimation(action)
        )
    }

    /**
     * True only for RegisterStatus.MANDATORY_CODE; every other status returns false.
     */
    fun isMandatoryCode() = authUseCase.getRegisterStatus() == RegisterStatus.MANDATORY_CODE

    /**
     * Reports a view of the onboarding code screen to the analytics use case.
     */
    fun trackCodeView() {
        analyticsUseCase.trackView(SQDAnalyticsView.ONBOARDING_CODE)
    }
}
