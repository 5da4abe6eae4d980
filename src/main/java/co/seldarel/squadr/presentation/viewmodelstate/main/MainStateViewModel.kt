/*
 * Requests the Firebase Cloud Messaging token when created and, once that task completes, hands a
 * successful token to the notification use case inside viewModelScope or logs the failure. The
 * other methods read and write rating-prompt and feature-flag values in
 * resourcesManager.preferences, and state exposes mutableState as read-only LiveData.
 */
package co.seldarel.squadr.presentation.viewmodelstate.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.domain.usecases.NotificationUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.launch

class MainStateViewModel(
    val resourcesManager: ResourcesManager,
    val notificationUseCase: NotificationUseCase
) : BaseViewModel() {
    /**
     * The getter reads mutableState only when it is called, so declaring it above that field does
     * not touch an uninitialised value.
     */
    val state: LiveData<MainState>
        get() = mutableState
    private val navigation: LiveData<NavigationWithAnimation>
        get() = navigationEvent

    private val mutableState = MutableLiveData<MainState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    init {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onFcmTokenTask)
    }

    /**
     * Runs as the completion listener of the token task, for both success and failure.
     */
    private fun onFcmTokenTask(it: Task<String>) {
        if (it.isSuccessful) {
            sendFMTokenToServer(it.result)
        } else {
            // The exception's cause is logged; an exception without a cause is logged
            // itself.
            (it.exception?.cause ?: it.exception)?.let {
                SQRLogger.logThrowable(it)
            }
        }
    }

    private fun sendFMTokenToServer(token: String) {
        viewModelScope.launch {
            // Only failures are logged; the other callbacks do nothing.
            collectFlow(
                    notificationUseCase.isNotificationEnabled(token),
                    {},
                    {},
                    { SQRLogger.logThrowable(it) },
                    {}
            )
        }
    }

    fun getLastVersionPromptedForRating(): Long {
        // A missing key, or a value stored as another type such as an Int, yields 0L.
        return resourcesManager.preferences.getAll()["last_version_prompted_for_rating"] as? Long ?: 0L
    }

    fun isFeatureEnabled(feature: String): Boolean {
        // Looks the flag up by the given key; missing or non-Boolean values read as false.
        return resourcesManager.preferences.getAll()[feature] as? Boolean ?: false
    }

    fun setLastVersionPromptedForRating(version: Long) {
        // Writes the same key that getLastVersionPromptedForRating reads back.
        resourcesManager.preferences.put("last_version_prompted_for_rating", version)
    }

}
