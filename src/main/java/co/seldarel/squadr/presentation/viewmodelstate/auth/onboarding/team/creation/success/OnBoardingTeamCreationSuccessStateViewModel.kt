/*
 * Publishes screen state and navigation events for the team-creation success screen through
 * read-only LiveData views over two private mutable holders, so only this view model can emit
 * values. Calling navigateToNextScreen wraps the default directions generated for the success view
 * in a NavigationWithAnimation and posts it to navigation observers.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.auth.register.team.creation.OnBoardingTeamCreationSuccessViewDirections

class OnBoardingTeamCreationSuccessStateViewModel(val resourcesManager: ResourcesManager) :
    BaseViewModel() {

    private val mutableState = MutableLiveData<OnBoardingTeamCreationSuccessState>()
    private val mutableNavigation =
        SingleLiveEvent<NavigationWithAnimation>()

    /**
     * Exposing the holder as LiveData hides its setters, so observers can read but not publish.
     */
    val state: LiveData<OnBoardingTeamCreationSuccessState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = mutableNavigation

    fun navigateToNextScreen() {
        val directions = OnBoardingTeamCreationSuccessViewDirections.getDefaultDirections()
        // postValue hands the value to the main thread asynchronously, so this may be called from
        // any thread; observers receive it on a later main-loop pass, not during this call.
        mutableNavigation.postValue(NavigationWithAnimation(directions))
    }

}
