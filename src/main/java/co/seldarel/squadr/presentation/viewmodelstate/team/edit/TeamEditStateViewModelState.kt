/*
 * Backs the team edit screen: start logs an analytics view and loads the team, keeping its name
 * and code as a baseline, and loads and saves push TeamEditState snapshots through LiveData. A
 * cropped image reported through handleImageResult lands in imageUri. hasChanges compares form
 * input with the baseline and that image, while saveChanges sends the name, a filtered code and
 * the image path to the team use case and ends with a finish state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.edit

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.TeamUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.team.mapToPresentation
import co.seldarel.squadr.presentation.utils.ImageListener
import co.seldarel.squadr.presentation.utils.ImageManager
import co.seldarel.squadr.presentation.utils.ResourcesManager

import kotlinx.coroutines.launch

class TeamEditStateViewModelState (val resourcesManager: ResourcesManager,
                                   val imageManager: ImageManager,
                                   private val teamUseCase: TeamUseCase,
                                   private val analyticsUseCase: AnalyticsUseCase)
    : BaseViewModel() {

    /**
     * Holds the cropped image's Uri; once set it makes hasChanges report true.
     */
    private val mutableImageUri = MutableLiveData<Uri>()
    /**
     * Written with postValue from coroutines and listeners, so several posts before the main
     * thread runs may reach observers only as the last one.
     */
    private val mutableState = MutableLiveData<TeamEditState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    /**
     * Baseline for hasChanges; replaced by the loaded team's name.
     */
    private var originalName: String? = ""
    /**
     * A missing team code is kept as an empty string, so comparisons with form text need no null
     * checks.
     */
    var originalCode: String = ""
    var isAccessOpen: Boolean = false

    val imageUri: LiveData<Uri> get() = mutableImageUri

    val state: LiveData<TeamEditState> get() = mutableState

    val navigation: LiveData<NavigationWithAnimation> get() = navigationEvent

    private fun loadTeam() {
        val params = TeamEditState(loading = true)
        // One TeamEditState instance is posted at start, then updated in place and posted again on
        // success or error, so the result keeps loading cleared and either team or error filled.
        viewModelScope.launch {
            teamUseCase.getTeam().collectFlow(
                onStart = {
                    mutableState.postValue(params)
                },
                onSuccess = {
                    originalName = it.name
                    originalCode = it.code ?: ""
                    params.team = it.mapToPresentation(resourcesManager.preferences, resourcesManager)
                    params.loading = false
                    mutableState.postValue(params)
                },
                onError = {
                    params.error = (it as? SQDException)?.error ?: SQDError()
                    params.loading = false
                    mutableState.postValue(params)
                    SQRLogger.logThrowable(it)
                }
            ) {}
        }
    }

    fun onBackPressed() {
        close()
    }

    fun close() {
        // A fresh state rather than the current one, so observers see finish without a loaded
        // team, error or loading flag.
        val params = TeamEditState(finish = true)
        mutableState.postValue(params)
    }

    /**
     * Example: with originalName "Reds", passing "" as the name is not a change, but "Blues" is.
     */
    fun hasChanges(newName: String, newCode: String, newAccessOpen: Boolean): Boolean {
        // A change of the access flag from isAccessOpen counts when the team opens or gets a code,
        // as does a non-empty new code; any picked image counts too.
        return (newName.isNotEmpty() && newName != originalName) ||
                (newAccessOpen != isAccessOpen && (newAccessOpen || newCode.isNotEmpty())) ||
                (newCode.isNotEmpty() && newCode != originalCode) ||
                imageUri.value != null
    }

    fun handleImageResult(resultCode: Int, data: Intent?) {
        val listener = object: ImageListener {
            override fun onImageReady(uri: Uri) {
                mutableImageUri.postValue(uri)
            }

            override fun onImageError(error: Exception) {
                // An SQDException reports its own error, or a generic one when it carries none; any
                // other failure reports a generic error.
                mutableState.postValue(TeamEditState(error = (error as? SQDException)?.error ?: SQDError()))
            }
        }
        imageManager.handleCropResult(resultCode, data, listener)
    }

    fun start() {
        // The view is tracked before loading starts, on each call.
        analyticsUseCase.trackView(SQDAnalyticsView.TEAM_EDIT)
        loadTeam()
    }

    fun saveChanges(newName: String, newCode: String, newAccessOpen: Boolean) {
        val params = TeamEditState(loading = true)
        // Example: originalCode "A1", newCode "B2" and access closed sends "B2"; the same code, an
        // empty one or open access sends an empty string.
        val code = if (newAccessOpen || newCode.isEmpty() || newCode == originalCode) "" else newCode

        viewModelScope.launch {
            // Both events are tracked on each save before the request, whether or not an image was
            // picked or the request succeeds.
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_EDIT_TEAM)
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_TEAM_PHOTO)

            teamUseCase.editTeam(newName, code, imageManager.imagePath).collectFlow(
                onStart = {
                    mutableState.postValue(params)
                },
                onSuccess = {
                    params.loading = false
                    params.finish = true
                    mutableState.postValue(params)
                },
                onError = {
                    params.error = (it as? SQDException)?.error ?: SQDError()
                    params.loading = false
                    mutableState.postValue(params)
                    SQRLogger.logThrowable(it)
                }
            ) {}
        }
    }
}
