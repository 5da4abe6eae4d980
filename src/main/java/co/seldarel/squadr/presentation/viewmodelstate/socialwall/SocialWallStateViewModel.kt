/*
 * Backs the social wall screen with read-only state and navigation LiveData, a navigation action
 * to the social wall, three feature-flag reads and a screen-view analytics call. Each flag is read
 * from the preferences' full map, so a missing key or a non-Boolean value counts as disabled.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.socialwall.SocialWallViewDirections

class SocialWallStateViewModel(val resourcesManager: ResourcesManager,
                               private val socialWallUseCase: SocialWallUseCase,
                               private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<SocialWallState>()
    /**
     * The mutable holders stay private so only this class can post; observers get them through the
     * read-only properties below.
     */
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<SocialWallState> = stateLiveData
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    /**
     * Posts a navigation event built from the social wall view directions
     */

    fun openSocialWall(){
        val navigation = SocialWallViewDirections.actionOnlyToSocialWall()
        // postValue lets this be called off the main thread; the value reaches observers on the
        // main thread.
        navigationEvent.postValue(NavigationWithAnimation(navigation))
    }

    fun isBlogEnabled(): Boolean{
        // The safe cast turns any non-Boolean into null, so a flag stored as the string "true"
        // still reads false.
        return resourcesManager.preferences.all["feature_blog"] as? Boolean ?: false
    }

    fun isSocialWallEnabled(): Boolean{
        // The key must match the stored flag name exactly; a typo reads as disabled rather than
        // failing.
        return resourcesManager.preferences.all["feature_social_wall"] as? Boolean ?: false
    }

    fun isSocialTagEnabled(): Boolean{
        return resourcesManager.preferences.all["feature_social_tag"] as? Boolean ?: false
    }

    /**
     * Analytics
     */

    fun logScreenView(){
        // Reports one view of the social wall screen each time it is called, so calling it twice
        // logs two views.
        analyticsUseCase.trackView(SQDAnalyticsView.SOCIAL_WALL)
    }
}
