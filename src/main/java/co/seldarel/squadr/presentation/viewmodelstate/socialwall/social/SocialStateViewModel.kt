/*
 * Pages social wall posts into a LiveData state: post ids are fetched from the social wall use
 * case, then details are requested in batches of up to ten ids and appended to an in-memory list.
 * That list is mapped and posted whole on every change. fetchSocialPostIds fills the postIds queue
 * and starts loadSocialPosts, which drains it and asks for more ids once it is empty, until a
 * fetch returns none. Like, unlike and single-post refresh edit cached posts and post the list
 * with a row position, while navigation goes through its own stream.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.socialwall.SocialPostDetailsDomainEntity
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.mappers.socialwall.toSocialPostDetailsPresentationList
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.socialwall.SocialWallViewDirections
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SocialStateViewModel(
    val resourcesManager: ResourcesManager,
    private val socialWallUseCase: SocialWallUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    // region Fields
    private var nextPostId: String? = null
    /**
     * Set once an id fetch returns an empty list; while true loadSocialPosts does nothing, until
     * reset or refresh clears it.
     */
    private var allPostsLoaded = false
    /**
     * Id and row position from navigateToPostDetails, used by refreshOneSocialPostOnly; reset and
     * refresh leave it as is.
     */
    private var selectedPost: Pair<String, Int>? = null
    private val postIds = mutableListOf<String>()
    /**
     * Loaded posts in display order; each batch is sorted newest first before being appended, so
     * ordering holds within a batch, not across batches.
     */
    private val posts = mutableListOf<SocialPostDetailsDomainEntity>()
    // endregion

    // region LiveData
    private val mutableState = MutableLiveData<SocialState>()
    val state : LiveData<SocialState> = mutableState

    private val mutableNavigation = SingleLiveEvent<NavigationWithAnimation>()
    val navigation : LiveData<NavigationWithAnimation> = mutableNavigation
    // endregion

    // region Private Functions
    private fun fetchSocialPostIds(fromPostId: String?, silent: Boolean = false) {
        viewModelScope.launch {
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL)
            // fromPostId is the cursor: null on the first load, otherwise the last id of the
            // previous page; the result is a list of ids added to the queue.
            socialWallUseCase.saveSelectedTags(fromPostId).collectFlow(
                onStart = {
                    if(!silent) {
                        mutableState.postValue(SocialState.Loading)
                    }
                },
                onSuccess = {
                    this@SocialStateViewModel.postIds.addAll(it)
                    if (this@SocialStateViewModel.postIds.isNotEmpty()) {
                        // The last queued id becomes the cursor for the next id fetch; when the
                        // fetch comes from loadSocialPosts the queue was empty, so this is the
                        // last id just received.
                        this@SocialStateViewModel.nextPostId =
                            this@SocialStateViewModel.postIds.last()
                        loadSocialPosts(silent)
                    } else {
                        // An empty page ends paging, so later loadSocialPosts calls return at
                        // once.
                        this@SocialStateViewModel.allPostsLoaded = true
                        this@SocialStateViewModel.nextPostId = null
                        mutableState.postValue(SocialState.HideLoading)
                    }
                },
                onError = {
                    SQRLogger.logThrowable(it)
                    mutableState.postValue(SocialState.HideLoading)
                },
                onCompletion = {}
            )
        }
    }
    // endregion

    // region Public Functions
    fun loadSocialPosts(silent: Boolean = false) {
        if (!allPostsLoaded) {
            // With the queue drained, the next page of ids is fetched from the cursor; with no
            // cursor, as after reset, nothing is requested.
            if (postIds.isEmpty()){
                nextPostId?.let { fetchSocialPostIds(it) }
            } else {
                viewModelScope.launch {

                    // Example: 23 queued ids give batches of 10, 10 and 3; the fourth call finds
                    // the queue empty and fetches ids after the 23rd.
                    val querySize = if (postIds.size < 10) postIds.size else 10
                    val flows = mutableListOf<Flow<SocialPostDetailsDomainEntity>>()

                    for (i in 0 until querySize) {
                        // Ids leave the queue before their details arrive, so a call made while
                        // this batch loads takes the next ids instead of repeating these.
                        postIds.removeFirstOrNull()?.let {
                            flows.add(socialWallUseCase.getPostDetails(it))
                        }
                    }

                    // combine emits the whole batch as one list only after every detail flow has
                    // emitted once, and again whenever any of them emits; an error in any flow
                    // ends the combined flow.
                    combine(flows) { posts ->
                        posts.toList()
                    }.collectFlow(
                        onStart =  {
                            if(!silent) {
                                mutableState.postValue(SocialState.Loading)
                            }
                        },
                        onSuccess = {
                            this@SocialStateViewModel.posts.addAll(it.sortedByDescending { post ->
                                post.createdAt
                            })

                            mutableState.postValue(SocialState.UpdateSocialPosts(
                                this@SocialStateViewModel.posts.toSocialPostDetailsPresentationList(
                                    resourcesManager
                                )
                            ))
                        },
                        onError = {
                            val error = (it as? SQDException)?.error ?: SQDError()
                            mutableState.postValue(SocialState.Error(error))
                            SQRLogger.logThrowable(it)
                        },
                        onCompletion = {}
                    )
                }
            }
        }
    }

    /**
     * Emits Clear through value rather than postValue, so the view sees it immediately; LiveData
     * requires the main thread for this.
     */
    fun reset() {
        postIds.clear()
        nextPostId = null
        posts.clear()
        allPostsLoaded = false
        mutableState.value = SocialState.Clear
    }

    fun navigateToNewPost() {
        mutableNavigation.postValue(
            NavigationWithAnimation(SocialWallViewDirections.actionToNewPost())
        )
    }

    /**
     * The post and its row position are stored so a later refreshSelectedPost can re-fetch it and
     * report the same position.
     */
    fun navigateToPostDetails(postId: String, itemPosition: Int) {
        val directions = SocialWallViewDirections.actionToSocialPostDetailsView(postId)
        selectedPost = Pair(postId, itemPosition)
        mutableNavigation.postValue(
            NavigationWithAnimation(
                directions
            )
        )
    }

    /**
     * On success the cached entity is marked liked and its count raised by one; the list is posted
     * with the row position even when no cached post has that id.
     */
    fun likePost(postId: String, position: Int) {
        viewModelScope.launch {
            socialWallUseCase.likePost(postId).collectFlow(
                onStart =  {},
                onSuccess = {
                    posts.firstOrNull{ it.id == postId }?.let {
                        val index = posts.indexOf(it)
                        it.isUserLiked = true
                        it.likeCount++
                        posts.set(index, it)
                    }

                    mutableState.postValue(SocialState.UpdateLike(
                        position, posts.toSocialPostDetailsPresentationList(resourcesManager)))
                },
                onError = {
                    val error = (it as? SQDException)?.error ?: SQDError()
                    mutableState.postValue(SocialState.Error(error))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {}
            )
        }
    }

    fun refreshSelectedPost() {
        refreshOneSocialPostOnly()
    }

    /**
     * Records the view, then starts the first id fetch with no cursor and a visible Loading state;
     * that fetch also records POST_SOCIAL_WALL.
     */
    fun onSocialWallViewed() {
        analyticsUseCase.trackView(SQDAnalyticsView.SOCIAL_WALL)
        fetchSocialPostIds(null)
    }

    fun refresh(fetchNewPosts: Boolean) {
        // This clears the same fields as reset but emits no Clear, so the last posted state stays
        // until new data arrives. Loads still running are cancelled, or their posts would be added
        // to the new list too.
        viewModelScope.coroutineContext.cancelChildren()
        postIds.clear()
        nextPostId = null
        posts.clear()
        allPostsLoaded = false

        // With fetchNewPosts false the list stays empty: loadSocialPosts alone requests nothing
        // because the cursor is null, until onSocialWallViewed starts a new fetch.
        if (fetchNewPosts) {
            fetchSocialPostIds(null, true)
        }
    }

    /**
     * Does nothing until navigateToPostDetails has selected a post; the fresh details replace the
     * cached entry with the same id, and a failure only hides loading.
     */
    fun refreshOneSocialPostOnly() {
        selectedPost?.let { post ->
            viewModelScope.launch {
                socialWallUseCase.getPostDetails(post.first).collectFlow(
                    onStart = {},
                    onSuccess = { socialPost ->
                        val index = posts.indexOfFirst { it.id == post.first }
                        posts[index] = socialPost

                        mutableState.postValue(
                            SocialState.UpdateSocialPost(
                                posts.toSocialPostDetailsPresentationList(resourcesManager),
                                post.second
                            )
                        )
                    },
                    onError = { mutableState.postValue(SocialState.HideLoading) },
                    onCompletion = {}
                )
            }
        }
    }

    /**
     * Mirrors likePost: clears the liked flag and lowers the count by one before posting the list
     * with the row position.
     */
    fun unlikePost(postId: String, position: Int){
        viewModelScope.launch {
            socialWallUseCase.unlikePost(postId).collectFlow(
                onStart =  {},
                onSuccess = {
                    posts.firstOrNull{ it.id == postId }?.let {
                        val index = posts.indexOf(it)
                        it.isUserLiked = false
                        it.likeCount--
                        posts.set(index, it)
                    }

                    mutableState.postValue(SocialState.UpdateLike(
                        position, posts.toSocialPostDetailsPresentationList(resourcesManager)))
                },
                onError = {
                    val error = (it as? SQDException)?.error ?: SQDError()
                    mutableState.postValue(SocialState.Error(error))
                    SQRLogger.logThrowable(it)
                },
                onCompletion = {}
            )
        }
    }
    // endregion
}
