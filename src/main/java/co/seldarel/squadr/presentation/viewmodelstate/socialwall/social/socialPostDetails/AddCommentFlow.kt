/*
 * Fetches, but does not collect, the use case's flow for one comment of a post, and appends it to
 * a comment-flow list supplied by the caller.
 */
package co.seldarel.squadr.presentation.viewmodelstate.socialwall.social.socialPostDetails

import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import kotlinx.coroutines.flow.Flow

class AddCommentFlow(
    private val commentFlows: MutableList<Flow<SocialPostCommentDomainEntity>>,
    private val viewModel: SocialPostDetailsStateViewModel
) : (String, String) -> Boolean {
    override fun invoke(postIdSafe: String, commentIdSafe: String) =
        commentFlows.add(viewModel.socialWallUseCase.getPostComment(postIdSafe, commentIdSafe))
}
