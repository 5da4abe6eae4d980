/*
 * Applies a finished post like or unlike when the first adapter entry is the Post. It moves the
 * view model's likeCount by one, flips the liked flag, copies the count into the post and then
 * posts UpdateLike.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsAdapterState

class ManageLikeSuccessHandler(
    private val model: SocialPostDetailsStateViewModel,
    private val wasLiked: Boolean
) :
    (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        (model.adapterStates.first() as? SocialPostDetailsAdapterState.Post)?.apply {
            if (wasLiked) {
                // If wasLiked is true this was an unlike, so a count of 3 becomes 2; otherwise 3
                // becomes 4.
                model.likeCount = model.likeCount - 1
                this.post.isUserLiked = false
            }
            else {
                model.likeCount = model.likeCount + 1
                this.post.isUserLiked = true
            }
            this.post.likeCount = model.likeCount.toString()
            model.adapterStates[0] = this
        }
        model.mutableState.postValue(SocialPostDetailsState.UpdateLike(model.adapterStates))
    }
}
