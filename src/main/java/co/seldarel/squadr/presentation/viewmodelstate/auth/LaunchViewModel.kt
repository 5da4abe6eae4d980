/*
 * Drives the launch screen. It exposes the environment base URL, records the launch view, and
 * sends navigation through the public navigationEvent. The target is home, profile onboarding or
 * sign-in, depending on which method is called and on the register status from the launch use
 * case.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth

import co.seldarel.squadr.common.entities.RegisterStatus
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.LaunchUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.auth.LaunchViewDirections

class LaunchViewModel(
    val resourcesManager: ResourcesManager,
    private val launchUseCase: LaunchUseCase,
    private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel() {

    val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    /**
     * Returns the base URL from the launch use case as is, so the result may be null.
     */
    fun environmentName() : String? {
        return launchUseCase.environmentBaseUrl
    }

    fun navigateToHome() {
        val directions = LaunchViewDirections.actionToHome()
        navigationEvent.setValue(NavigationWithAnimation(directions))
    }

    fun trackLaunch() {
        analyticsUseCase.trackView(SQDAnalyticsView.LAUNCH)
    }

    /**
     * WITHOUT_CODE skips sign-in and opens profile onboarding. MANDATORY_CODE and OPTIONAL_CODE
     * both open sign-in. Any other status emits no navigation event.
     */
    fun navigateOnStatus() {
        when(launchUseCase.registerStatus) {
            RegisterStatus.WITHOUT_CODE -> {
                navigationEvent.setValue(NavigationWithAnimation(LaunchViewDirections.toOnBoardingProfileView()))
            }
            RegisterStatus.MANDATORY_CODE, RegisterStatus.OPTIONAL_CODE -> {
                navigationEvent.setValue(NavigationWithAnimation(LaunchViewDirections.actionToSignIn()))
            }
            else -> {
            }
        }
    }

}
