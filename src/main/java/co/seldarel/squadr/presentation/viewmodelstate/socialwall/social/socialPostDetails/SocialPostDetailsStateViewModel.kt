/*
 * Drives the screen for one social wall post: it loads the post, pulls its comments in batches,
 * publishes and deletes comments, deletes the post, handles likes, and routes to a bottom sheet or
 * a full screen image. Most actions launch a coroutine in viewModelScope and collect a use case
 * flow through collectFlow, which takes loading, success, error and completion callbacks. Many of
 * these callbacks are small handler classes built with this view model. Those handlers and the
 * inline lambdas share the fields currentPostId, commentCount, adapterStates and commentIds, and
 * report back through the state LiveData. getSocialPostDetails, usually reached through
 * onPostOpened, must run first, because publishing, deleting and comment likes do nothing while
 * currentPostId is null.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.entities.BottomSheetModalOptions
import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.SocialWallUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsAdapterState
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsViewDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SocialPostDetailsStateViewModel(
    val resourcesManager: ResourcesManager,
    internal val socialWallUseCase: SocialWallUseCase,
    internal val userUseCase: UserUseCase,
    internal val analyticsUseCase: AnalyticsUseCase
): BaseViewModel() {
    /**
     * Null until a post is loaded. The comment, delete and comment like actions read it and skip
     * their work when it is null.
     */
    private var currentPostId: String? = null
    /**
     * Internal so the handler classes built with this view model can reach it. manageCommentLike
     * takes its own likeCount parameter and does not read this field.
     */
    internal var likeCount: Int = 0
    /**
     * Set when the post loads, then -1 on each delete.
     */
    internal var commentCount: Int = 0
    /**
     * Rows for the screen's adapter. They are cleared on each load and trimmed by deleteComment,
     * whose remove relies on equals, so nothing is dropped if no row equals the state passed in.
     */
    internal val adapterStates = arrayListOf<SocialPostDetailsAdapterState>()
    /**
     * Ids of comments not yet fetched. getSocialPostComments takes them from the front, at most
     * ten per call, and deleteComment removes a deleted id.
     */
    internal val commentIds = arrayListOf<String>()

    /**
     * Internal, not private, so the handler classes can post states and loading flags themselves.
     */
    internal val mutableState: MutableLiveData<SocialPostDetailsState> = MutableLiveData()
    internal val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val navigationEvent: SingleLiveEvent<NavigationWithAnimation> = SingleLiveEvent()


    val loading: LiveData<Boolean> = mutableLoading
    val state: LiveData<SocialPostDetailsState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    /**
     * Both lists are cleared synchronously, before the coroutine starts, so the handlers fill
     * empty lists and a reload does not duplicate rows.
     */
    internal fun getSocialPostDetails(postId: String) {
        currentPostId = postId // Set the current post id
        adapterStates.clear()
        commentIds.clear()
        viewModelScope.launch {
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_POST)
            val flow = socialWallUseCase.getPostDetails(postId)
            // The post row goes first (index 0), then the comment count row; comment rows
            // follow, so itemPosition in manageCommentLike indexes this same list.
            flow.collectFlow(
                ShowPostDetailsLoading(this@SocialPostDetailsStateViewModel)::invoke,
                ShowPostDetailsAction(this@SocialPostDetailsStateViewModel)::invoke,
                GetSocialPostDetailsErrorHandler(this@SocialPostDetailsStateViewModel)::invoke,
                { }
            )
        }
    }

    /**
     * Records the screen view once per call, then loads the post, which logs its own separate
     * event.
     */
    fun onPostOpened(postId: String) {
        analyticsUseCase.trackView(SQDAnalyticsView.SOCIAL_WALL_POST)
        this.getSocialPostDetails(postId)
    }

    /**
     * Only empty text is rejected by the length check, so text made of spaces is still sent.
     * Nothing happens when no post is loaded.
     */
    fun publishComment(comment: String) {
        if (comment.length > 0) {
            currentPostId?.let {
                viewModelScope.launch {
                    analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_POST_COMMENT)
                    // addComment emits the new comment's id; the post is then reloaded with it.
                    val flow: Flow<String> =
                        socialWallUseCase.addComment(it, comment)
                    // The post id captured as it is passed to the success handler, so the reload
                    // uses the id from launch time even if currentPostId later changes.
                    flow.collectFlow(
                        PublishCommentShowLoading(this@SocialPostDetailsStateViewModel)::invoke,
                        PublishCommentOnPublished(this@SocialPostDetailsStateViewModel, it)::invoke,
                        PublishCommentErrorHandler(this@SocialPostDetailsStateViewModel)::invoke,
                        { }
                    )
                }
            }
        }
    }

    /**
     * Offers delete post, then close. The options travel to the bottom sheet as their int values
     * in an IntArray argument.
     */
    fun showPostOptions() {
        val postOptions = intArrayOf(
            BottomSheetModalOptions.SOCIAL_WALL_DELETE_POST.value,
            BottomSheetModalOptions.CLOSE.value
        )
        val navDirections = SocialPostDetailsViewDirections.navToBottomSheetModalView(
            options = postOptions
        )
        navigationEvent.postValue(NavigationWithAnimation(navDirections))
    }

    /**
     * Only Comment rows are handled; any other row type is ignored. On success, commentCount goes
     * from 5 to 4, for example, and is used twice: once to pick the comments_count plural form and
     * once as the format argument.
     */
    fun deleteComment(state: SocialPostDetailsAdapterState) {
        if (state is SocialPostDetailsAdapterState.Comment) {

            currentPostId?.let {
                viewModelScope.launch {
                    // Logs the same analytics event that deletePost logs.
                    analyticsUseCase.trackEvent(SQDAnalyticsEvent.DELETE_SOCIAL_WALL_POST)
                    socialWallUseCase.deleteComment(it, state.comment.id).collectFlow(
                        {
                            mutableState.postValue(
                                SocialPostDetailsState.Loading
                            )
                        },
                        {
                            //get the amount of comments and decrement it.
                            commentCount -= 1
                            val commentCountText =
                                resourcesManager.formatQuantityString(
                                    R.plurals.comments_count,
                                    commentCount,
                                    commentCount
                                )
                            // Dropping the id keeps a later batch fetch from loading the deleted
                            // comment again.
                            commentIds.remove(state.comment.id)
                            adapterStates.remove(state)

                            mutableState.postValue(
                                SocialPostDetailsState.DeletePostCommentSuccess(commentCountText)
                            )
                        },
                        DeleteCommentErrorHandler(this@SocialPostDetailsStateViewModel)::invoke,
                        { }
                    )
                }
            }
        }
    }

    /**
     * Loading is posted inline, while the success and failure paths are delegated to handler
     * classes.
     */
    fun deletePost() {
        currentPostId?.let {
            viewModelScope.launch {
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.DELETE_SOCIAL_WALL_POST)
                socialWallUseCase.deletePost(it).collectFlow(
                    { mutableState.postValue(SocialPostDetailsState.Loading) },
                    DeletePostSuccessAction(this@SocialPostDetailsStateViewModel)::invoke,
                    DeletePostErrorHandler(this@SocialPostDetailsStateViewModel)::invoke,
                    { }
                )
            }
        }
    }

    /**
     * Fetches the next batch of comments. With 23 pending ids, three calls take 10, 10 and then 3,
     * and each call removes the ids it takes, so the next call continues where the last one
     * stopped. Nothing runs once the list is empty.
     */
    fun getSocialPostComments() {
        if (commentIds.isNotEmpty()) {
            viewModelScope.launch {
                // Same as taking the smaller of the list size and 10.
                val maxRange = if (commentIds.size >= 10) 10 else commentIds.size

                // Builds one comment flow per pending comment id of this batch
                val commentFlows = arrayListOf<Flow<SocialPostCommentDomainEntity>>()
                for (i in 0 until maxRange) {
                    Utils.ifNonNull2(currentPostId, commentIds.removeFirstOrNull()) { postId, id ->
                        commentFlows.add(
                            socialWallUseCase.getPostComment(
                                postId, id
                            )
                        )
                    }
                }

                // combine waits until every comment flow has emitted once, then emits the values
                // as a list in id order, and emits again whenever any of them emits.
                val flow = combine(*commentFlows.toTypedArray()) { it.toList() }

                flow.collectFlow(
                    ShowCommentsLoading(this@SocialPostDetailsStateViewModel)::invoke,
                    AddCommentsAction(this@SocialPostDetailsStateViewModel)::invoke,
                    GetSocialPostCommentsErrorHandler(this@SocialPostDetailsStateViewModel)::invoke,
                    { }
                )
            }
        }
    }

    /**
     * No use case is called here; the URL is only posted as a state so the view can open it.
     */
    fun openImageFullScreen(imageUrl: String) {
        mutableState.postValue(
            SocialPostDetailsState.GoToImageFullScreenActivity(imageUrl)
        )
    }

    /**
     * Does nothing while no post is loaded. itemPosition is handed unchanged to
     * manageCommentLikeFlow.
     */
    fun manageCommentLike(
        commentId: String,
        like: Boolean,
        likeCount: Int,
        itemPosition: Int
    ) {
        currentPostId?.let {
            viewModelScope.launch {
                // like is the action asked for (like or unlike); likeCount is the comment's count
                // before it.
                manageCommentLikeFlow(like, it, commentId, itemPosition, likeCount)
            }
        }
    }

    /**
     * like is the action asked for; the new like state is posted as UpdateLike.
     */
    fun manageLike(postId: String, like: Boolean) {
        // Uses the postId argument rather than currentPostId, so it does not need a loaded post.
        viewModelScope.launch {
            manageLikeFlow(like, postId)
        }
    }
}
