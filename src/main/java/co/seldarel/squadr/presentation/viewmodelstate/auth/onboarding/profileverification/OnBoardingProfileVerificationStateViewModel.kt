/*
 * View model for the profile verification step, exposing a state LiveData and a navigation event.
 * navigate() builds the generated direction to team selection and posts it wrapped in
 * NavigationWithAnimation. Nothing in this class writes stateLiveData, and both fields are public
 * and mutable.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification

import androidx.lifecycle.MutableLiveData
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.auth.register.OnBoardingProfileVerificationViewDirections

class OnBoardingProfileVerificationStateViewModel(
    val resourcesManager: ResourcesManager
) : BaseViewModel() {
    val stateLiveData = MutableLiveData<OnBoardingProfileVerificationState>()
    val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    /**
     * postValue lets this run from any thread; the action reaches observers later on the main
     * thread.
     */
    fun navigate() {
        val action =
            OnBoardingProfileVerificationViewDirections.actionToOnBoardingTeamSelectionView()
        navigationEvent.postValue(
            NavigationWithAnimation(action)
        )
    }
}
