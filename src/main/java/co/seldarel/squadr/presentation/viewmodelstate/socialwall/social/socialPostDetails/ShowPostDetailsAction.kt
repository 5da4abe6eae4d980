/*
 * Fills the details screen from a loaded post. It builds the post row and a pluralised
 * comment-count row, stores the like and comment counts on the view model, publishes the rows and,
 * if the post has comments, records their ids and starts fetching them.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.domain.entities.socialwall.SocialPostDetailsDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.mappers.socialwall.toSocialPostDetailsPresentation
import co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails.SocialPostDetailsAdapterState

class ShowPostDetailsAction(private val viewModel: SocialPostDetailsStateViewModel) : (SocialPostDetailsDomainEntity) -> Unit {
    override fun invoke(postDetails: SocialPostDetailsDomainEntity) = showPostDetails(postDetails)

    private fun showPostDetails(postDetails: SocialPostDetailsDomainEntity) {
        val post = postDetails.toSocialPostDetailsPresentation(viewModel.resourcesManager)
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For 3 comments, both values are 3.
        val commentCount = viewModel.resourcesManager.formatQuantityString(
            R.plurals.i,
            postDetails.commentCount,
            postDetails.commentCount
        )
        val currentUserId = postDetails.sender.id
        viewModel.likeCount = postDetails.likeCount
        viewModel.commentCount = postDetails.commentCount
        // The post row goes in before the count row, so comment rows appended later come after
        // both.
        viewModel.adapterStates.add(SocialPostDetailsAdapterState.Post(post))
        viewModel.adapterStates.add(SocialPostDetailsAdapterState.CommentCount(commentCount))
        // True when the post sender is the current user: the view then shows the post options.
        viewModel.mutableLoading.postValue(viewModel.userUseCase.isCurrentUser(currentUserId))
        viewModel.mutableState.postValue(SocialPostDetailsState.AddSocialPostDetails(viewModel.adapterStates))
        // With zero comments, no ids are stored and no comment fetch starts. Otherwise the ids are
        // added first, so they are in place when getSocialPostComments runs.
        if (postDetails.commentCount > 0) {
            viewModel.commentIds.addAll(postDetails.comments)
            viewModel.getSocialPostComments()
        }
    }
}
