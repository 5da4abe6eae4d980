/*
 * Holds one comment's display fields; isUserLiked and likeCount are mutable, so they can change on
 * an existing instance.
 */
package co.seldarel.squadr.presentation.entities.socialwall

data class SocialPostCommentPresentationEntity(
    val id: String,
    val userImage: String?,
    val userName: String,
    val userTeamName: String,
    var isUserLiked: Boolean,
    val date: String,
    val contentText: String,
    var likeCount: String,
    val isMainUser: Boolean,
)
