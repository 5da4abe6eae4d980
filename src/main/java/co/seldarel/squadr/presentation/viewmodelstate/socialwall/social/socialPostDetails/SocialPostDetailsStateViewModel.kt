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
import co.seldarel.squadr.presentation.collectWithCallbacks
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsAdapterState
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsViewDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.collections.G

class SocialPostDetailsStateViewModel(
    val resourcesManager: ResourcesManager,
    private val socialWallUseCase: SocialWallUseCase,
    private val userUseCase: UserUseCase,
    private val analyticsUseCase: AnalyticsUseCase
): BaseViewModel() {
    private var currentPostId: String? = null
    private var likeCount: Int = 0
    /**
     * Changed only by +1 on publish and -1 on delete.
     */
    private var commentCount: Int = 0
    private val adapterStates = arrayListOf<SocialPostDetailsAdapterState>()
    private val commentIds = arrayListOf<String>()

    /**
     * All updates below use postValue, which can be called from any thread; if several values are
     * posted before the main thread runs, observers see only the last one.
     */
    private val mutableState: MutableLiveData<SocialPostDetailsState> = MutableLiveData()
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val navigationEvent: SingleLiveEvent<NavigationWithAnimation> = SingleLiveEvent()


    val loading: LiveData<Boolean> = mutableLoading
    val state: LiveData<SocialPostDetailsState> = mutableState
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    private fun getSocialPostDetails(postId: String) {
        // Set before loading starts, so publishComment, deleteComment, deletePost and
        // manageCommentLike act on this post; clearing the lists keeps rows of a previously opened
        // post out.
        currentPostId = postId // Set the current post id
        adapterStates.clear()
        commentIds.clear()
        viewModelScope.launch {
            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_POST)
            val flow = socialWallUseCase.getPostDetails(postId)
            flow.collectWithCallbacks(
                { mutableLoading.postValue(true) },
                {
                    // A null post adds no row and posts no state, but loading is still turned off
                    // below.
                    it?.let {
                        // The post row is added first, so it sits at index 0 and comment rows
                        // follow it; itemPosition in manageCommentLike indexes this same list.
                        adapterStates.add(
                            SocialPostDetailsAdapterState.Post(
                                it, isLiked = false, isMyPost = userUseCase.getCurrentUserId() == it.userId
                            )
                        )
                        // Kept so that manageLike can pass the loaded count to dislikePost; it
                        // stays 0 until a post has loaded.
                        likeCount = it.likes.toInt()
                        mutableState.postValue(
                            SocialPostDetailsState.ShowPostSuccess(
                                resourcesManager.formatQuantityString(
                                    R.plurals.comments_count,
                                    likeCount,
                                    likeCount
                                ),
                                adapterStates
                            )
                        )
                    }
                    mutableLoading.postValue(false)
                },
                {
                    mutableLoading.postValue(false)
                    mutableState.postValue(SocialPostDetailsState.ShowPostError(resourcesManager.getString(R.string.error_generic)))
                },
                { }
            )
        }
    }

    /**
     * The view is tracked on every open, apart from the event tracked when the details load.
     */
    fun onPostOpened(postId: String) {
        analyticsUseCase.trackView(SQDAnalyticsView.SOCIAL_WALL_POST)
        this.getSocialPostDetails(postId)
    }

    fun publishComment(comment: String) {
        // Empty text is ignored; whitespace-only text still goes through.
        if (comment.length > 0) {
            // Nothing happens until a post has been opened.
            currentPostId?.let {
                viewModelScope.launch {
                    analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_POST_COMMENT)
                    val flow: Flow<SocialPostCommentDomainEntity> =
                        socialWallUseCase.addComment(it, comment)
                    flow.collectWithCallbacks(
                        { mutableLoading.postValue(true) },
                        { item ->
                            commentCount += 1

                            val commentsString = resourcesManager.formatQuantityString(
                                R.plurals.comments_count,
                                commentCount,
                                commentCount
                            )

                            // A null comment from addComment throws here.
                            adapterStates.add(
                                SocialPostDetailsAdapterState.Comment(
                                    item!!,
                                    userUseCase.getCurrentUserId() == item.author.id
                                )
                            )
                            socialWallUseCase.notifyCommentPublished(it, item.id)
                            mutableState.postValue(SocialPostDetailsState.AddPostCommentSuccess(commentsString))
                            // Runs after the success state has been posted, so that state is sent
                            // before any reload.
                            getSocialPostComments()
                            analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_POST_COMMENT_CREATED)
                            mutableLoading.postValue(false)
                        },
                        {
                            mutableLoading.postValue(false)
                            mutableState.postValue(SocialPostDetailsState.AddPostCommentError(resourcesManager.getString(R.string.error_generic)))
                        },
                        { }
                    )
                }
            }
        }
    }

    fun showPostOptions() {
        val postOptions = intArrayOf(
            BottomSheetModalOptions.SOCIAL_WALL_DELETE_POST.value,
            BottomSheetModalOptions.CLOSE.value
        )
        val navDirections = SocialPostDetailsViewDirections.actionToBottomSheetModal(
            postOptions = postOptions
        )
        navigationEvent.postValue(NavigationWithAnimation(navDirections))
    }

    fun deleteComment(state: SocialPostDetailsAdapterState) {
        // Only comment rows can be deleted; any other row is ignored.
        if (state is SocialPostDetailsAdapterState.Comment) {

            currentPostId?.let {
                viewModelScope.launch {
                    analyticsUseCase.trackEvent(SQDAnalyticsEvent.DELETE_SOCIAL_WALL_POST)
                    socialWallUseCase.isCommentLiked(it, state.comment.id).collectWithCallbacks(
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
                            // Removing an id that is not in the list is a no-op;
                            // adapterStates.remove matches the row by equals.
                            commentIds.remove(state.comment.id)
                            adapterStates.remove(state)

                            mutableState.postValue(
                                SocialPostDetailsState.DeletePostCommentSuccess(commentCountText)
                            )
                        },
                        {
                            // The start callback posted the Loading state rather than
                            // mutableLoading, but the error path still turns mutableLoading off.
                            mutableLoading.postValue(false)
                            mutableState.postValue(
                                SocialPostDetailsState.ShowDeletePostCommentError(
                                    resourcesManager.getString(
                                        R.string.error_generic
                                    )
                                )
                            )
                        },
                        { }
                    )
                }
            }
        }
    }

    fun deletePost() {
        currentPostId?.let {
            viewModelScope.launch {
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.DELETE_SOCIAL_WALL_POST)
                socialWallUseCase.isPostLiked(it).collectWithCallbacks(
                    { mutableState.postValue(SocialPostDetailsState.Loading) },
                    { postLike ->
                        postLike?.let {
                            mutableState.postValue(
                                SocialPostDetailsState.DeletePostSuccess
                            )
                        }
                    },
                    {
                        mutableLoading.postValue(false)
                        mutableState.postValue(
                            SocialPostDetailsState.ShowDeletePostCommentError(
                                resourcesManager.getString(
                                    R.string.error_generic
                                )
                            )
                        )
                    },
                    { }
                )
            }
        }
    }

    fun getSocialPostComments() {
        // Nothing is launched while no comment ids are pending.
        if (commentIds.isNotEmpty()) {
            viewModelScope.launch {
                // Caps the batch at 10: with 25 pending ids maxRange is 10, with 3 it is 3.
                val maxRange = if (commentIds.size >= 10) 10 else commentIds.size

                // Builds one comment flow per pending comment id of this batch
                val commentFlows = arrayListOf<Flow<SocialPostCommentDomainEntity>>()
                for (i in 0..maxRange) {
                    Utils.ifNonNull(currentPostId, commentIds.G()) { postId, id ->
                        commentFlows.add(
                            socialWallUseCase.getComment(
                                postId, id
                            )
                        )
                    }
                }

                // combine waits until every comment flow has emitted, then passes the latest
                // values in the same order as commentFlows.
                val flow = combine(*commentFlows.toTypedArray()) { it.toList() }

                flow.collectWithCallbacks(
                    { mutableLoading.postValue(true) },
                    { items ->
                        items.forEach {
                            adapterStates.add(
                                SocialPostDetailsAdapterState.Comment(
                                    it,
                                    userUseCase.getCurrentUserId() == it.author.id
                                )
                            )
                        }
                        mutableState.postValue(
                            SocialPostDetailsState.ShowCommentsSuccess(adapterStates)
                        )
                        mutableLoading.postValue(false)
                    },
                    {
                        mutableLoading.postValue(false)
                        mutableState.postValue(
                            SocialPostDetailsState.ShowCommentsError(
                                resourcesManager.getString(
                                    R.string.error_generic
                                )
                            )
                        )
                    },
                    { }
                )
            }
        }
    }

    fun openImageFullScreen(imageUrl: String) {
        mutableState.postValue(
            SocialPostDetailsState.GoToImageFullScreenActivity(imageUrl)
        )
    }

    fun manageCommentLike(
        commentId: String,
        like: Boolean,
        likeCount: Int,
        itemPosition: Int
    ) {
        currentPostId?.let {
            viewModelScope.launch {
                if (like) {
                    socialWallUseCase.likeComment(it, commentId).collectWithCallbacks(
                    { mutableLoading.postValue(true) },
                    {
                        // getOrNull makes an out-of-range itemPosition a no-op instead of
                        // throwing; position 0 is the post row, so it never matches a Comment.
                        val commentState = adapterStates.getOrNull(itemPosition)
                        if (commentState is SocialPostDetailsAdapterState.Comment) {
                            // The row is changed in place; the reassignment puts the same object
                            // back at the same index.
                            commentState.isLiked = true
                            adapterStates[itemPosition] = commentState
                            mutableState.postValue(
                                SocialPostDetailsState.CommentCommandSuccess(adapterStates)
                            )
                        }
                        // Tracked on every successful like, even when itemPosition did not match a
                        // comment row.
                        analyticsUseCase.trackEvent(SQDAnalyticsEvent.LIKE_SOCIAL_WALL_POST_COMMENT)
                    },
                    { mutableLoading.postValue(false) },
                    { mutableLoading.postValue(false) }
                ) }
                else {
                    // The likeCount passed here is this method's parameter, which shadows the
                    // property of the same name; the property is not read or changed by this
                    // branch.
                    socialWallUseCase.dislikeComment(
                        targetPostId = it,
                        targetCommentId = commentId,
                        commentLike = likeCount
                    ).collectWithCallbacks(
                        { mutableLoading.postValue(true) },
                        {
                            val commentState = adapterStates.getOrNull(itemPosition)
                            if (commentState is SocialPostDetailsAdapterState.Comment) {
                                commentState.isLiked = false
                                adapterStates[itemPosition] = commentState
                                mutableState.postValue(
                                    SocialPostDetailsState.CommentCommandSuccess(adapterStates)
                                )
                            }
                        },
                        { mutableLoading.postValue(false) },
                        { mutableLoading.postValue(false) }
                    )
                }
            }
        }
    }

    /**
     * No state is posted here; the view has to show the new like state on its own.
     */
    fun manageLike(postId: String, like: Boolean) {
        viewModelScope.launch {
            if (like) {
                socialWallUseCase.likePost(postId)
            } else {
                socialWallUseCase.dislikePost(postId, likeCount)
            }
        }
    }
}
