/*
 * Loads social tags once the view is created and publishes loading, grouped-list or error states
 * through LiveData for the screen to observe. onViewCreated starts a coroutine in viewModelScope
 * that collects the use case's tag flow through collectFlow. The success handler maps the tags to
 * presentation items and drops those with UNKNOWN availability. It then builds one flat list in
 * which each availability group comes after a section header. Only mutableState is written to; the
 * screen reads it through the read-only state property.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.common.entities.SQDSocialTagAvailability
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.mappers.socialwall.toSocialTagPresentationList
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.socialwall.social.tag.SocialTagsAdapterState
import kotlinx.coroutines.launch

class SocialTagsStateViewModel(
    val resourcesManager: ResourcesManager,
    private val socialWallUseCase: SocialWallUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Written with postValue from the flow callbacks; if several values are posted before the main
     * thread handles them, observers may see only the latest.
     */
    private val mutableState = MutableLiveData<SocialTagsState>()
    val state: LiveData<SocialTagsState>
        get() = mutableState

    /**
     * Each call launches a separate collection of the tag flow, which is cancelled along with
     * viewModelScope.
     */
    fun onViewCreated(){
        viewModelScope.launch {
            // Failures that are not an SQDException are posted as a default SQDError, and the
            // throwable is logged after the Error state is posted.
            collectFlow(
                flow = socialWallUseCase.getSocialTags(true),
                onStart = {
                    mutableState.postValue(SocialTagsState.Loading)
                },
                onSuccess = { tags ->
                    val mapped = tags.toSocialTagPresentationList(resourcesManager)
                    val filtered = mapped.filter { it.availability != SQDSocialTagAvailability.UNKNOWN }
                    val daily = filtered.filter { it.availability == SQDSocialTagAvailability.DAILY }
                    val weekly = filtered.filter { it.availability == SQDSocialTagAvailability.WEEKLY }
                    val monthly = filtered.filter { it.availability == SQDSocialTagAvailability.MONTHLY }
                    val yearly = filtered.filter { it.availability == SQDSocialTagAvailability.YEARLY }

                    // Each non-empty availability group is headed by its own section
                    val list = mutableListOf<SocialTagsAdapterState>()

                    if(daily.isNotEmpty()) {
                        // Groups always appear in the order daily, weekly, monthly, yearly, and
                        // each header's text is the availability's value in upper case. For
                        // example, two DAILY tags, one YEARLY tag and one UNKNOWN tag give
                        // Section(DAILY), Item, Item, Section(YEARLY), Item; the UNKNOWN tag is
                        // dropped and the empty groups get no header.
                        list += SocialTagsAdapterState.Section(SQDSocialTagAvailability.DAILY.value.uppercase())
                        daily.forEach { tag -> list += SocialTagsAdapterState.Item(tag) }
                    }

                    if(weekly.isNotEmpty()) {
                        list += SocialTagsAdapterState.Section(SQDSocialTagAvailability.WEEKLY.value.uppercase())
                        weekly.forEach { tag -> list += SocialTagsAdapterState.Item(tag) }
                    }

                    if(monthly.isNotEmpty()) {
                        list += SocialTagsAdapterState.Section(SQDSocialTagAvailability.MONTHLY.value.uppercase())
                        monthly.forEach { tag -> list += SocialTagsAdapterState.Item(tag) }
                    }

                    if(yearly.isNotEmpty()) {
                        list += SocialTagsAdapterState.Section(SQDSocialTagAvailability.YEARLY.value.uppercase())
                        yearly.forEach { tag -> list += SocialTagsAdapterState.Item(tag) }
                    }

                    mutableState.postValue(SocialTagsState.UpdateTags(list))
                },
                onError = { throwable ->
                    val error = (throwable as? SQDException)?.error ?: SQDError()
                    mutableState.postValue(SocialTagsState.Error(error))
                    SQRLogger.logThrowable(throwable)
                },
                onCompletion = {

                }
            )
        }
    }
}
