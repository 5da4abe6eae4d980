/*
 * Drives the edit-account settings screen: it loads the user, uploads a cropped photo and saves
 * first and last name changes through UserUseCase, and publishes each step as a
 * SettingsEditAccountState on state. Each of the three remote operations builds a fresh state with
 * loading set and posts it. On success or failure it changes that same instance and posts it
 * again. The last loaded or saved names are kept as a baseline for hasChanges, so until load
 * succeeds that baseline is empty.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.user.information.toPresentation
import co.seldarel.squadr.presentation.utils.ImageListener
import co.seldarel.squadr.presentation.utils.ImageManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class SettingsEditAccountStateViewModel(
    val resourcesManager: ResourcesManager,
    val imageManager: ImageManager,
    private val userUseCase: UserUseCase,
    private val preferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Backing holder for state; updates go through postValue, so they can be sent from inside the
     * coroutine collectors.
     */
    private val mutableStateLiveData = MutableLiveData<SettingsEditAccountState>()
    val state: LiveData<SettingsEditAccountState> = mutableStateLiveData

    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    /**
     * Baseline names for hasChanges. They start empty, are filled from the loaded user and are
     * replaced after a successful edit.
     */
    private var currentFirstName = ""
    private var currentLastName = ""

    fun load() {
        // The view is tracked before the fetch starts, so it is recorded even if the fetch later
        // fails.
        analyticsUseCase.trackView(SQDAnalyticsView.SETTINGS_USER_INFORMATION)
        getUser()
    }

    fun hideLoading() {
        // A brand-new state with only finish set, so any user, photo or error carried by the
        // previous state is dropped.
        mutableStateLiveData.postValue(SettingsEditAccountState(finish = true))
    }

    private fun getUser() {
        viewModelScope.launch {
            val state = SettingsEditAccountState(loading = true)
            // The state first posted still has loading true; the success branch fills in user and
            // clears loading on that same instance before posting it again.
            collectFlow(userUseCase.getUser(), {
                mutableStateLiveData.postValue(state)
            }, {
                val userInfo = it.toPresentation(preferences, resourcesManager)
                // Keeping the loaded names lets hasChanges compare form input against what the
                // server returned.
                currentFirstName = userInfo.firstName
                currentLastName = userInfo.lastName

                state.user = userInfo
                state.loading = false
                mutableStateLiveData.postValue(state)
            },
                {  error ->
                    var sqdError = SQDError()
                    // An SQDException with a null error, and any other throwable, both end up as a
                    // default SQDError; the throwable is logged only after the error state is
                    // posted.
                    if (error is SQDException) {
                        sqdError = error.error ?: SQDError()
                    }
                    state.error = sqdError
                    state.loading = false
                    mutableStateLiveData.postValue(state)

                    SQRLogger.logThrowable(error)
                }, {})
        }
    }

    @Suppress("DEPRECATION")
    fun handleImageResult(resultCode: Int, data: Intent?) {
        // A ready image goes on to upload, while a crop failure is posted as an error-only state.
        imageManager.handleCropResult(resultCode, data, object : ImageListener {
            override fun onImageReady(uri: Uri) {
                editUserPhoto(uri)
            }

            override fun onImageError(error: Exception) {
                // An SQDException's own error reaches the state; any other failure reaches it as a
                // default SQDError.
                val error = (error as? SQDException)?.error ?: SQDError()
                mutableStateLiveData.postValue(SettingsEditAccountState(error = error))
            }
        })
    }

    private fun editUserPhoto(path: Uri) {
        // The upload sends imageManager.imagePath, not path; path is only shown through photoUri
        // once the upload succeeds. When imagePath is null nothing is tracked, uploaded or posted.
        imageManager.imagePath?.let { imagePath ->
            viewModelScope.launch {
                val state = SettingsEditAccountState(loading = true)
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_USER_PHOTO)

                collectFlow(userUseCase.uploadPhoto(imagePath), {
                    mutableStateLiveData.postValue(state)
                }, {
                    state.photoUri = path
                    state.loading = false
                    mutableStateLiveData.postValue(state)
                },
                {  error ->
                    var sqdError = SQDError()
                    if (error is SQDException) {
                        sqdError = error.error ?: SQDError()
                    }
                    state.error = sqdError
                    state.loading = false
                    mutableStateLiveData.postValue(state)

                    SQRLogger.logThrowable(error)
                }, {})
            }
        }
    }

    fun edit(firstName: String?, lastName: String?) {
        viewModelScope.launch {
            val state = SettingsEditAccountState(loading = true)
            // Null names are passed to the update request unchanged.
            val user = UserEditDomainEntity(firstName, lastName)

            analyticsUseCase.trackEvent(SQDAnalyticsEvent.EDIT_USER_INFORMATION)
            collectFlow(userUseCase.updateUser(user),
                {
                    mutableStateLiveData.postValue(state)
                }, {
                    // Null names become empty baselines after a save, so a later hasChanges call
                    // treats any non-empty name as changed.
                    currentFirstName = firstName ?: ""
                    setCurrentLastName(lastName ?: "")

                    state.loading = false
                    // finish is set only once the server has accepted the update.
                    state.finish = true
                    mutableStateLiveData.postValue(state)
                },
                {  error ->
                    var sqdError = SQDError()
                    if (error is SQDException) {
                        sqdError = error.error ?: SQDError()
                    }
                    state.error = sqdError
                    state.loading = false
                    mutableStateLiveData.postValue(state)

                    SQRLogger.logThrowable(error)
                }, {})
        }
    }

    fun hasChanges(newFirstName: String, newLastName: String): Boolean {
        // A field counts as changed only when it is non-empty and differs from its baseline; with
        // baseline Ann, input "" gives false and input Anna gives true, so clearing a name never
        // counts as a change.
        return (newFirstName.isNotEmpty() && newFirstName != currentFirstName) ||
                (newLastName.isNotEmpty() && newLastName != currentLastName)
    }

    /**
     * Public setter for the last-name baseline; edit also calls it after a successful save.
     */
    fun setCurrentLastName(lastName: String) {
        currentLastName = lastName
    }
}
