/*
 * Runs the tag filter screen by keeping a map from tag to checked flag on SocialWallUseCase and
 * publishing it through LiveData. loadAllTags fills the map and posts UpdateTags. setTagChecked
 * and resetTags then edit that same map. applyFilter emits Apply so the screen can act on the
 * current selections.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.socialwall.SocialTagDomainEntity
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class SocialTagFilterStateViewModel(
    val resourcesManager: ResourcesManager,
    private val socialWallUseCase: SocialWallUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Only this class writes the state, and getState exposes it read-only.
     */
    private val mutableState: MutableLiveData<SocialTagFilterState> = MutableLiveData<SocialTagFilterState>()
    private val state: LiveData<SocialTagFilterState> = mutableState
    val getState: LiveData<SocialTagFilterState>
        get() = state

    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent


    fun applyFilter() {
        // This uses value rather than postValue, so it must be called on the main thread and takes
        // effect at once.
        mutableState.value = SocialTagFilterState.Apply
    }

    fun resetTags() {
        // Every known tag is set to false but stays in the map, so the screen still lists all
        // tags.
        socialWallUseCase.tagSelections.replaceAll { _, _ -> false }
        mutableState.postValue(SocialTagFilterState.UpdateTags(socialWallUseCase.tagSelections))
    }

    fun setTagChecked(tag: SocialTagDomainEntity, isChecked: Boolean) {
        // replace changes only a tag that is already in the map and never adds an unknown one, so
        // the tags must be loaded first.
        socialWallUseCase.tagSelections.replace(tag, isChecked)
    }

    fun loadAllTags() {
        viewModelScope.launch {

            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL)
            val socialPostFlow = socialWallUseCase.getSocialTags(false)

            collectFlow(socialPostFlow, {
                mutableState.postValue(SocialTagFilterState.Loading)
            }, {
                // Only tags missing from the map are added as unchecked, so earlier choices
                // survive a reload. For example, if A is checked and the result is A and B, A
                // stays true and B is added as false.
                for (socialTag in it) {
                    if (socialWallUseCase.tagSelections.containsKey(socialTag).not())
                        socialWallUseCase.tagSelections[socialTag] = false
                }

                mutableState.postValue(SocialTagFilterState.UpdateTags(socialWallUseCase.tagSelections))
            }, {
                // A failure that is not an SQDException falls back to a default SQDError, so the
                // screen still receives an Error state.
                val error = (it as? SQDException)?.error ?: SQDError()
                mutableState.postValue(SocialTagFilterState.Error(error))
                SQRLogger.logThrowable(it)
            }, {

            })
        }
    }
}
