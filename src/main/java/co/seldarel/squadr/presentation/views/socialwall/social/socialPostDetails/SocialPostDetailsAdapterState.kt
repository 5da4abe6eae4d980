/*
 * Models the three kinds of row that the post details list can hold: the post itself, a
 * comment-count line and single comments. Because the class is sealed, a when over it can cover
 * every row type.
 */
package co.seldarel.squadr.presentation.views.socialwall.social.socialPostDetails

import co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity

sealed class SocialPostDetailsAdapterState {

    data class Post(val post: SocialPostDetailsPresentationEntity): SocialPostDetailsAdapterState()
    data class CommentCount(var commentCount: String)                      : SocialPostDetailsAdapterState()
    data class Comment(val comment: SocialPostCommentPresentationEntity)         : SocialPostDetailsAdapterState()

}
