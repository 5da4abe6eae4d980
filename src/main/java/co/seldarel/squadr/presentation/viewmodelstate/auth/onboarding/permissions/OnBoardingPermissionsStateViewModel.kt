/*
 * Drives the onboarding permission step and Google sign-in through LiveData that the screen
 * observes. requestPermissions either cancels a sign-in in progress, starts sign-in directly below
 * Android Q, or asks the screen to request activity recognition through permissionRequest.
 * onRequestPermissionsResult starts sign-in once that request is granted. googleSignIn posts the
 * intent the screen should launch, and onActivityResult passes a successful result back to the use
 * case. Moving to the main screen is signalled by posting a state with goToMainActivity set.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.domain.usecases.GoogleAuthUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager

import kotlinx.coroutines.launch

import timber.log.Timber

class OnBoardingPermissionsStateViewModel(
    private val googleAuthUseCase: GoogleAuthUseCase,
    val resourcesManager: ResourcesManager
) : BaseViewModel() {

    val permissionRequest = MutableLiveData<String>()
    /**
     * Starts as false so that the first requestPermissions call is not taken as a cancel.
     */
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val signInIntent = MutableLiveData<Intent>()

    val state = MutableLiveData<OnBoardingPermissionsState>()
    val navigation = SingleLiveEvent<NavigationWithAnimation>()

    /**
     * Each value the use case emits is posted into loading; on error it is logged and loading is
     * reset to false.
     */
    private fun handleGoogleSignInResult(result: Intent) {
        viewModelScope.launch {
            val flow = googleAuthUseCase.handleSignInResult(result)
            flow.collectFlow(
                {},
                { loading.postValue(it) },
                { Timber.e(it, "handleGoogleSignInResult"); loading.postValue(false) },
                {}
            )
        }
    }

    fun navigateToMainActivity() {
        postMainActivityState()
    }

    /**
     * On error, loading is reset so the screen can retry; signInIntent is left untouched.
     */
    fun googleSignIn() {
        viewModelScope.launch {
            val flow = googleAuthUseCase.getSignInIntent()
            flow.collectFlow(
                {},
                { signInIntent.postValue(it) },
                { Timber.e(it, "googleSignIn"); loading.postValue(false) },
                {}
            )
        }
    }

    /**
     * RESULT_OK with null data does nothing and leaves loading as it was; result codes other than
     * OK and CANCELED are ignored.
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                data?.let {
                    handleGoogleSignInResult(it)
                }
            }
            Activity.RESULT_CANCELED -> {
                loading.postValue(false)
            }
        }
    }

    /**
     * Only the first grant result is checked, since one permission is requested; an empty array
     * starts nothing.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == 2 &&
            grantResults.isNotEmpty() && grantResults[0] ==
            PackageManager.PERMISSION_GRANTED) {
            googleSignIn()
        }
    }

    fun requestPermissions() {
        // While loading is true, this call acts as a cancel: it signs out and clears loading
        // instead of requesting again.
        if (loading.value == true) {
            googleAuthUseCase.signOut()
            loading.postValue(false)
            return
        }

        // Below Q, activity recognition is not a runtime permission, so sign-in starts at once.
        if (!Utils.isSdkAtLeast(Build.VERSION_CODES.Q)) {
            googleSignIn()
            return
        }

        permissionRequest.postValue(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    /**
     * A fresh state replaces any earlier one, so loading and error go back to their defaults.
     */
    fun postMainActivityState() {
        state.postValue(OnBoardingPermissionsState(
            goToMainActivity = true
        ))

    }
}
