/*
 * Loads one blog post for a detail screen and reports progress as BlogDetailsState through
 * LiveData. loadBlogPost collects the use case's flow in viewModelScope, posting Loading on start,
 * the post mapped to its presentation form on success, and an Error state on failure. close posts
 * Back instead of loading anything.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.blog.blogDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.socialwall.toBlogPresentation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class BlogDetailsStateViewModel(
    val resourcesManager: ResourcesManager,
    private val socialWallUseCase: SocialWallUseCase
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<BlogDetailsState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<BlogDetailsState> = stateLiveData
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    /**
     * Posts the back state
     */

    fun close(){
        stateLiveData.postValue(BlogDetailsState.Back)
    }

    /**
     * Social Wall
     */

    fun loadBlogPost(postId: String){
        // Launching in viewModelScope ties the collection to this ViewModel, so it is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            // Throwables that are not SQDException fall back to a default SQDError(), so the Error
            // state always has an error to show, and the throwable is still logged.
            collectFlow(socialWallUseCase.getBlogPost(postId),
                onStart = {
                    stateLiveData.postValue(BlogDetailsState.Loading)
                },
                onSuccess = {
                    stateLiveData.postValue(BlogDetailsState.UpdateBlogPost(it.toBlogPresentation()))
                },
                onError = {
                    val error = (it as? SQDException)?.error ?: SQDError()
                    stateLiveData.postValue(BlogDetailsState.Error(error))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {

                }
            )
        }
    }
}
