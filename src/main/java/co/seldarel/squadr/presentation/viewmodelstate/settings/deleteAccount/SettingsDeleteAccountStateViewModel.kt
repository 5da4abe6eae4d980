/*
 * Drives the delete-account settings screen. showDeletePopup publishes a description of the
 * confirmation popup through state. deleteAccount records an analytics event, then runs the user
 * deletion flow. As that flow reports progress, completion or failure, it updates and reposts one
 * state object.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class SettingsDeleteAccountStateViewModel(
    val resourcesManager: ResourcesManager,
    private val userUseCase: UserUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Backing holder for state. Every update uses postValue, so updates may come from any thread.
     * If several values are posted before the main thread runs, observers receive only the last
     * one.
     */
    private val mutableState = MutableLiveData<SettingsDeleteAccountState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val state: LiveData<SettingsDeleteAccountState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    fun deleteAccount() {
        viewModelScope.launch {
            // All the callbacks below share this one instance and change it in place. Each post
            // therefore carries every field set by earlier callbacks.
            val settingsDeleteAccountState = SettingsDeleteAccountState(loading = true)
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_DELETE_ACCOUNT)
            collectFlow(userUseCase.deleteAccount(),{
                mutableState.postValue(settingsDeleteAccountState)
            },{
                // Clearing loading and raising goToSplashActivity together lets an observer react
                // to both in a single post.
                settingsDeleteAccountState.loading = false
                settingsDeleteAccountState.goToSplashActivity = true
                mutableState.postValue(settingsDeleteAccountState)
            },{
                // A throwable that is not an SQDException maps to a default SQDError, so error is
                // never left null on this path.
                settingsDeleteAccountState.error = (it as? SQDException)?.error ?: SQDError()
                settingsDeleteAccountState.loading = false
                mutableState.postValue(settingsDeleteAccountState)
                // Logging runs after the post, so the state update goes out even if logging is
                // slow.
                SQRLogger.logThrowable(it)
            },{})
        }
    }

    fun showDeletePopup() {
        val data = SQRPopupData(
            type = SQRPopupType.SETTINGS_DELETE_ACCOUNT,
            title = resourcesManager.getString(R.string.L1),
            content = resourcesManager.getString(R.string.C1),
            button2Name = resourcesManager.getString(R.string.B1),
            button1Name = resourcesManager.getString(R.string.A1)
        )
        // A fresh state replaces the previous one. Every field except showPopup takes its default,
        // not the value deleteAccount last left.
        val settingsDeleteAccountState = SettingsDeleteAccountState(showPopup = data)
        mutableState.postValue(settingsDeleteAccountState)
    }
}
