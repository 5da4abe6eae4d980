/*
 * Drives the social post creation screen by turning user actions into SocialPostCreationState
 * values on stateData and navigation events on navigationEvent, both exposed read-only. The
 * selected image lives in ImageManager: handleImageResult fills it through the crop callback,
 * while hideImage and logPostComment clear it. publish reads that path at call time to choose
 * between an image post and a text post. It collects the use case flow in viewModelScope and maps
 * its progress to Loading, success or Error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostCreation

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.socialwall.SocialTagPresentationEntity
import co.seldarel.squadr.presentation.utils.ImageListener
import co.seldarel.squadr.presentation.utils.ImageManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.socialwall.social.SocialPostCreationViewDirections

import kotlinx.coroutines.launch

class SocialPostCreationStateViewModel(
    val resourcesManager: ResourcesManager,
    val imageManager: ImageManager,
    private val socialWallUseCase: SocialWallUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) :
    BaseViewModel() {

    private val stateData = MutableLiveData<SocialPostCreationState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<SocialPostCreationState> = stateData
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    /**
     * Only its id is sent, and only with image posts; text posts ignore it.
     */
    var tag: SocialTagPresentationEntity? = null

    fun close() {
        stateData.postValue(SocialPostCreationState.Close)
    }

    fun hideImage() {
        // Clearing the path first makes a later publish fall back to a text-only post.
        imageManager.clearImagePath()
        stateData.postValue(SocialPostCreationState.HideImage)
    }

    fun navigateToPostCreation() {
        navigationEvent.postValue(NavigationWithAnimation(SocialPostCreationViewDirections.actionOnly()))
    }

    fun isSocialTagFeatureEnabled(): Boolean {
        // Reads the raw preferences map; a missing key and a non-Boolean value both yield false.
        return (resourcesManager.preferences.all["feature_social_tag"] as? Boolean)
            ?: false
    }

    fun handleImageResult(resultCode: Int, data: Intent?) {
        this.imageManager.handleCropResult(resultCode, data, object : ImageListener {
            override fun onImageError(error: Exception) {
                // Errors that are not SQDException reach the UI as a default SQDError and are
                // logged.
                val errorEntity = (error as? SQDException)?.error ?: SQDError()
                stateData.postValue(SocialPostCreationState.Error(errorEntity))
                SQRLogger.logThrowable(error)
            }

            override fun onImageReady(uri: Uri) {
                stateData.postValue(SocialPostCreationState.DisplayImage(uri))
            }
        })
    }

    fun logPostComment() {
        analyticsUseCase.trackView(SQDAnalyticsView.SOCIAL_WALL_POST_COMMENT)
        // Clearing the path here means a following publish sends no image.
        imageManager.clearImagePath()
    }

    fun publish(message: String) {
        // An image post when an image is selected, otherwise a text-only post
        val imagePath = this.imageManager.imagePath
        // Example: with no image and message "hi", the outer branch yields null, so the elvis
        // falls through to createTextPost("hi"); with an image and an empty message,
        // createImagePost receives a null message.
        val flow = when {
            imagePath != null -> {
                when {
                    message.isNotEmpty() -> this.socialWallUseCase.createImagePost(
                        message,
                        imagePath,
                        tag?.id
                    )
                    else -> this.socialWallUseCase.createImagePost(
                        null,
                        imagePath,
                        tag?.id
                    )
                }
            }
            else -> null
        } ?: if (message.isNotEmpty()) this.socialWallUseCase.createTextPost(message) else null
        // With no image and an empty message, flow is null, so nothing is launched and the state
        // stays as it was.
        flow ?: return
        viewModelScope.launch {
            // The callbacks post Loading, then PostCreationSuccess or an Error with the throwable
            // logged; the last callback does nothing. Because LiveData.postValue is used, states
            // posted in quick succession before the main thread runs may reach observers only as
            // the latest one.
            collectFlow(flow,
                { stateData.postValue(SocialPostCreationState.Loading) },
                { stateData.postValue(SocialPostCreationState.PostCreationSuccess) },
                {
                    // As with image errors, other throwables still reach the UI, as a default
                    // SQDError.
                    val errorEntity = (it as? SQDException)?.error ?: SQDError()
                    stateData.postValue(SocialPostCreationState.Error(errorEntity))
                    SQRLogger.logThrowable(it)
                }, {})
        }
    }

    fun takeImageFromCamera() {
        // Only posts the request as a state; no image is taken or stored here.
        stateData.postValue(SocialPostCreationState.TakeImageFromCamera)
    }
}
