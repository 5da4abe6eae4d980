/*
 * Drives the onboarding photo screen: a crop result passed to ImageManager leads to a photo upload
 * through UserUseCase. The upload's progress and failure are published as OnBoardingPhotoState,
 * and its success emits a navigation to team selection. The screen observes state and navigation,
 * and navigateToTeamSelection offers the same navigation without uploading.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ImageListener
import co.seldarel.squadr.presentation.utils.ImageManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.auth.register.OnBoardingPhotoViewDirections

import kotlinx.coroutines.launch

class OnBoardingPhotoStateViewModel(
    val resourcesManager: ResourcesManager,
    val imageManager: ImageManager,
    private val userUseCase: UserUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    private val mutableState = MutableLiveData<OnBoardingPhotoState>()
    val state: LiveData<OnBoardingPhotoState> = mutableState

    private val mutableNavigation = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: LiveData<NavigationWithAnimation> = mutableNavigation

    /**
     * Hands the crop outcome to ImageManager. An error becomes a non-loading state carrying the
     * SQDError from an SQDException, or a default SQDError for any other exception.
     */
    fun onCropResult(resultCode: Int, data: Intent?) {
        imageManager.handleCropResult(resultCode, data, object : ImageListener {
            override fun onImageError(error: Exception) {
                mutableState.postValue(OnBoardingPhotoState(false, (error as? SQDException)?.error ?: SQDError()))
            }

            override fun onImageReady(uri: Uri) {
                // The Uri is not used here, because editUserPhoto reads the path from
                // imageManager.imagePath instead.
                editUserPhoto()
            }
        })
    }

    fun trackScreenView() {
        analyticsUseCase.trackView(SQDAnalyticsView.ONBOARDING_PHOTO)
    }

    /**
     * The analytics event is sent before the path check, so it is recorded even when imagePath is
     * null and no upload starts.
     */
    private fun editUserPhoto() {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_ONBOARDING_PHOTO)
        imageManager.imagePath?.let { imagePath ->
            val loadingState = OnBoardingPhotoState(loading = true)
            viewModelScope.launch {
                userUseCase.uploadPhoto(imagePath).collectFlow(
                    onStart = { mutableState.postValue(loadingState) },
                    onSuccess = {
                        val directions = OnBoardingPhotoViewDirections.actionToOnBoardingTeamSelectionView()
                        loadingState.loading = false
                        mutableState.postValue(loadingState)
                        mutableNavigation.postValue(NavigationWithAnimation(directions))
                    },
                    onError = { t ->
                        loadingState.error = (t as? SQDException)?.error ?: SQDError()
                        loadingState.loading = false
                        mutableState.postValue(loadingState)
                        SQRLogger.logThrowable(t)
                    }
                ) {}
            }

        }
    }

    /**
     * Emits the same team-selection navigation as a successful upload, without uploading or
     * tracking analytics.
     */
    fun navigateToTeamSelection() {
        val directions = OnBoardingPhotoViewDirections.actionToOnBoardingTeamSelectionView()
        mutableNavigation.postValue(NavigationWithAnimation(directions))
    }
}
