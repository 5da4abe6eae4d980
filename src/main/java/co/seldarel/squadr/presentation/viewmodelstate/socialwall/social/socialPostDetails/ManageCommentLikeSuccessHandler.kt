/*
 * Applies a finished comment like or unlike to the view model's adapter list. It finds the comment
 * by id, flips its liked flag, sets its count from the passed likeCount, stores it at position and
 * posts UpdateCommentLike.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsAdapterState

class ManageCommentLikeSuccessHandler(
    private val model: SocialPostDetailsStateViewModel,
    private val position: Int,
    private val commentId: String,
    private val wasLiked: Boolean,
    private val likeCount: Int
) :
    (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        model.adapterStates.filterIsInstance<SocialPostDetailsAdapterState.Comment>()
            .find { it.comment.id == commentId }?.apply {
                if (wasLiked) {
                    this.comment.isUserLiked = false
                    // For example, likeCount 5 with wasLiked true stores "4", while the else
                    // branch would store "6".
                    this.comment.likeCount = (likeCount - 1).toString()
                }
                else {
                    this.comment.isUserLiked = true
                    this.comment.likeCount = (likeCount + 1).toString()
                }
                model.adapterStates[position] = this
            }
        // This is posted even when no comment with that id is found, and then carries the
        // unchanged list.
        model.mutableState.postValue(SocialPostDetailsState.UpdateCommentLike(model.adapterStates, position))
    }
}
