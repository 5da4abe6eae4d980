package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.presentation.collectFlow

suspend fun SocialPostDetailsStateViewModel.manageCommentLikeFlow(
    liked: Boolean,
    postId: String,
    commentId: String,
    position: Int,
    likeCount: Int
) {
    // The analytics event is tracked before the flow is collected, so it is recorded whether or
    // not the request later fails.
    val manageLikeFlow = if (liked) {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_POST_COMMENT_LIKE)
        socialWallUseCase.likeComment(postId, commentId)
    }
    else {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_POST_COMMENT_UNLIKE)
        socialWallUseCase.unlikeComment(postId, commentId)
    }
    // The state before the action (!liked) goes to the success handler as wasLiked. position and
    // likeCount let it update the comment without reloading.
    manageLikeFlow.collectFlow(
        ManageCommentLikeStartAction,
        ManageCommentLikeSuccessHandler(
            this,
            position,
            commentId,
            !liked,
            likeCount
        ),
        ManageCommentLikeErrorHandler(this),
        ManageCommentLikeCompleteAction
    )
}
