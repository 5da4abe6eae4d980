/*
 * Loads the user's activity-visibility flag and saves changes to it, reporting progress as
 * SettingsPrivacyState values on a LiveData the screen observes. start tracks the view and then
 * loads. editActivityPrivacy tracks the edit and then sends an update. Both run in viewModelScope
 * and post Loading from onStart, then a success or error state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.utils.ResourcesManager

import kotlinx.coroutines.launch

class SettingsPrivacyStateViewModel(
    val resourcesManager: ResourcesManager,
    private val userUseCase: UserUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Written only by the two loaders through postValue, which can be called from any thread;
     * observers get the read-only state below.
     */
    private val mutableState = MutableLiveData<SettingsPrivacyState>()
    val state: LiveData<SettingsPrivacyState> = mutableState

    fun start() {
        analyticsUseCase.trackView(SQDAnalyticsView.SETTINGS_VISIBILITY)
        loadUser()
    }

    private fun loadUser() {
        // The coroutine is cancelled when the ViewModel is cleared, which stops the collection.
        viewModelScope.launch {
            // If the throwable is an SQDException, its error is posted; any other throwable posts
            // a default SQDError(). The error is logged after the state is posted.
            userUseCase.getUser().collectFlow(
                onStart = {
                    mutableState.postValue(SettingsPrivacyState.Loading)
                },
                onSuccess = { user ->
                    mutableState.postValue(SettingsPrivacyState.Success(user.isActivityPublic))
                },
                onError = { throwable ->
                    val sqdError = (throwable as? SQDException)?.error ?: SQDError()
                    mutableState.postValue(SettingsPrivacyState.Error(sqdError))
                    SQRLogger.logThrowable(throwable)
                }
            ) {
                // nothing to do on completion
            }
        }
    }

    fun editActivityPrivacy(isActivityPublic: Boolean) {
        viewModelScope.launch {
            // Only the visibility flag is given, so the entity's other fields keep their
            // constructor defaults.
            val entity = UserEditDomainEntity(isActivityPublic = isActivityPublic)
            // The event is tracked before the update runs, so it is recorded even when the update
            // fails.
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.EDIT_VISIBILITY)
            // Success posts EditSuccess without the new flag. Failure posts ErrorEdit rather than
            // Error, so the screen can tell a failed save from a failed load.
            userUseCase.updateUser(entity).collectFlow(
                onStart = {
                    mutableState.postValue(SettingsPrivacyState.Loading)
                },
                onSuccess = {
                    mutableState.postValue(SettingsPrivacyState.EditSuccess)
                },
                onError = { throwable ->
                    val sqdError = (throwable as? SQDException)?.error ?: SQDError()
                    mutableState.postValue(SettingsPrivacyState.ErrorEdit(sqdError))
                    SQRLogger.logThrowable(throwable)
                }
            ) {
                // nothing to do on completion
            }
        }
    }
}
