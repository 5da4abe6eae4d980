/*
 * Records an analytics event and picks the like or unlike request for the post from the liked
 * flag. It then collects that flow with the ManageLike start, success, error and complete
 * callbacks.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.presentation.collectFlow

suspend fun SocialPostDetailsStateViewModel.manageLikeFlow(
    liked: Boolean,
    postId: String
) {
    val manageLikeFlow = if (liked) {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_LIKE)
        socialWallUseCase.likePost(postId)
    }
    else {
        analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_SOCIAL_WALL_UNLIKE)
        socialWallUseCase.unlikePost(postId)
    }
    // The success handler receives !liked, which is the state before this action.
    manageLikeFlow.collectFlow(
        ManageLikeStartAction,
        ManageLikeSuccessHandler(this, !liked),
        ManageLikeErrorHandler(this),
        ManageLikeCompleteAction
    )
}
