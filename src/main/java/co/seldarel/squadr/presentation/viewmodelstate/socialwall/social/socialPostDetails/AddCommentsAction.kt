/*
 * Turns a batch of domain comments into comment rows on the view model's shared adapterStates
 * list, then publishes that whole list as the AddSocialPostDetails state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import co.seldarel.squadr.presentation.mappers.socialwall.toSocialPostCommentPresentationList
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsAdapterState

class AddCommentsAction(private val viewModel: SocialPostDetailsStateViewModel) :
    (List<SocialPostCommentDomainEntity>) -> Unit {
    override fun invoke(newComment: List<SocialPostCommentDomainEntity>) = addComments(newComment)

    private fun addComments(newComment: List<SocialPostCommentDomainEntity>) {
        val userId = viewModel.resourcesManager.preferences.all["user_id"] as? String ?: ""
        // Sorting ascending by createdAt places the oldest comment first; the user id read above
        // goes to the mapper along with the comments.
        val comments = newComment.sortedBy { it.createdAt }.toSocialPostCommentPresentationList(userId)
        // The rows are appended after whatever the list already holds, such as the post and
        // comment-count rows.
        viewModel.adapterStates.addAll(comments.map { SocialPostDetailsAdapterState.Comment(it) })
        viewModel.mutableState.postValue(SocialPostDetailsState.AddSocialPostDetails(viewModel.adapterStates))
    }
}
