/*
 * Backs the onboarding team-creation screen. createTeam runs the team use case's flow in
 * viewModelScope and turns its callbacks into Loading, GoToMainActivity or Error values on state.
 * Image crop results go through imageManager and land either on imageUri or as an Error on state,
 * so both paths share state. isValidTeamInput is a pure check, and trackCreateTeamView reports the
 * screen view to analytics.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation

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
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ImageListener
import co.seldarel.squadr.presentation.utils.ImageManager
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class OnBoardingTeamCreationStateViewModel(
    val resourcesManager: ResourcesManager,
    val imageManager: ImageManager,
    private val teamUseCase: TeamUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    private val mutableImageUri = MutableLiveData<Uri>()
    val imageUri: LiveData<Uri> = mutableImageUri

    /**
     * Set only with postValue, so it can be written from any thread; if several values are posted
     * before the main thread runs, observers see only the last one.
     */
    private val mutableState = MutableLiveData<OnBoardingTeamCreationState>()
    val state: LiveData<OnBoardingTeamCreationState> = mutableState

    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    private fun postGoToMainActivity() {
        mutableState.postValue(OnBoardingTeamCreationState.GoToMainActivity)
    }

    /**
     * A null password is passed through to the use case as it is.
     */
    fun createTeam(name: String, password: String?) {
        viewModelScope.launch {
            collectFlow(
                teamUseCase.createTeam(name, password, imageManager.imagePath),
                {
                    mutableState.postValue(OnBoardingTeamCreationState.Loading)
                },
                {
                    postGoToMainActivity()
                },
                {
                    // A failure is logged and becomes an Error state. An SQDException contributes
                    // its own error; any other throwable, or an SQDException whose error is null,
                    // gets a default SQDError.
                    mutableState.postValue(
                        OnBoardingTeamCreationState.Error(
                            when (it) {
                                is SQDException -> {
                                    it.error ?: SQDError()
                                }
                                else -> SQDError()
                            }
                        )
                    )
                    SQRLogger.logThrowable(it)
                },
                {}
            )
        }
    }

    /**
     * Requires a non-empty name and a set checkbox; a private team also needs a password. For
     * example, name "A" with checkbox true and password "" gives false, checkbox false with that
     * password gives true, and a null checkbox always gives false.
     */
    fun isValidTeamInput(name: String, password: String, checkboxPrivate: Boolean?): Boolean {
        return name.isNotEmpty() && checkboxPrivate != null &&
            (!checkboxPrivate || password.isNotEmpty())
    }

    fun handleImageResult(resultCode: Int, data: Intent?) {
        imageManager.handleCropResult(resultCode, data, object : ImageListener {
            override fun onImageError(error: Exception) {
                // An SQDException's own error reaches the screen; any other image failure reaches it
                // as a default SQDError.
                mutableState.postValue(OnBoardingTeamCreationState.Error((error as? SQDException)?.error ?: SQDError()))
            }

            override fun onImageReady(uri: Uri) {
                // Publishes the cropped image's Uri on imageUri for the screen to show.
                mutableImageUri.postValue(uri)
            }
        })
    }

    fun trackCreateTeamView() {
        analyticsUseCase.trackView(SQDAnalyticsView.ONBOARDING_TEAM_CREATE)
    }
}
