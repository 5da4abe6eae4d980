/*
 * Backs the distance-unit settings screen: open() records an analytics view and starts collecting
 * the available units, and editUnit() saves a new choice. Each path builds one
 * SettingsDistanceUnitsState, posts it while loading, then changes and reposts that same object
 * with the result or an SQDError, logging any failure. The distanceUnits field holds the current
 * unit, read again for the locale after each load or save. editUnit compares a selection against
 * it so that an unchanged choice is skipped.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.distanceUnits

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.distanceUnit.DistanceUnitPresentationEntity
import co.seldarel.squadr.presentation.mappers.distanceUnit.DistanceUnitPresentationMapper
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class SettingsDistanceUnitsStateViewModel(
    private val context: Context,
    val resourcesManager: ResourcesManager,
    private val userUseCase: UserUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {
    /**
     * Cached current unit; while it is still null, the check in editUnit lets any selection
     * through to a save.
     */
    private var distanceUnits: DistanceUnits? = null

    private val stateLiveData: MutableLiveData<SettingsDistanceUnitsState> = MutableLiveData()
    private val navigationEvent: SingleLiveEvent<NavigationWithAnimation> = SingleLiveEvent()

    val state: LiveData<SettingsDistanceUnitsState>
        get() = stateLiveData

    val navigation: LiveData<NavigationWithAnimation>
        get() = navigationEvent

    private fun getDistanceUnits() {
        // One instance is reused for every post, so observers receive the same object changed
        // across the loading, data and error stages.
        val state = SettingsDistanceUnitsState(loading = true)
        viewModelScope.launch {
            userUseCase.getDistanceUnitsFlow().collectFlow(
                {
                    stateLiveData.postValue(state)
                },
                { distanceUnitsDomainEntity ->
                    state.distanceUnits = DistanceUnitPresentationMapper().convertAll(distanceUnitsDomainEntity)
                    // The list comes from the flow, but the selected unit is read separately for
                    // the current locale.
                    distanceUnits = userUseCase.getDistanceUnits(resourcesManager.locale)
                    state.distanceUnit = distanceUnits
                    state.loading = false

                    stateLiveData.postValue(state)
                },
                { exception ->
                    state.error = (exception as? SQDException)?.error ?: SQDError()
                    state.loading = false
                    stateLiveData.postValue(state)

                    SQRLogger.logThrowable(exception)
                },
                {}
            )
        }
    }

    fun editUnit(distanceUnit: DistanceUnitPresentationEntity) {
        // Comparing the id with the cached unit's value skips the save, the analytics event and
        // every state post when the unit already in use is chosen again.
        if (distanceUnit.id != this.distanceUnits?.value) {
            viewModelScope.launch {
                val state = SettingsDistanceUnitsState(loading = true)
                // The event is tracked before the save runs, so failed saves are counted too.
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.EDIT_UNIT_SYSTEM)

                userUseCase.saveDistanceUnit(distanceUnit.id).collectFlow(
                    {
                        stateLiveData.postValue(state)
                    },
                    {
                        // The saved unit is now the one the next choice is compared with.
                        distanceUnits = userUseCase.getDistanceUnits(resourcesManager.locale)
                        state.loading = false
                        stateLiveData.postValue(state)
                    },
                    { exception ->
                        state.error = (exception as? SQDException)?.error ?: SQDError()
                        state.loading = false
                        stateLiveData.postValue(state)
                        SQRLogger.logThrowable(exception)
                    },
                    {}
                )
            }
        }
    }

    fun open() {
        // The view is tracked on every call, before loading starts.
        analyticsUseCase.trackView(SQDAnalyticsView.SETTINGS_UNIT_SYSTEM)
        getDistanceUnits()
    }
}
