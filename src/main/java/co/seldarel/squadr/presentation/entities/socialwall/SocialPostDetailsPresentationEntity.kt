/*
 * Holds a social post's display fields, where text and image may each be null and counts are
 * strings; isUserLiked and likeCount are mutable, so they can change in place.
 */
package co.seldarel.squadr.presentation.entities.socialwall

data class SocialPostDetailsPresentationEntity(
    val id: String,
    val userImage: String?,
    val userName: String,
    val userTeamName: String,
    var isUserLiked: Boolean,
    val date: String,
    val contentText: String?,
    val contentImage: String?,
    var likeCount: String,
    val commentCount: String,
    val commentsIds: List<String>,
    val isBonusActivity: Boolean,
    val tag: String?,
    val points: String,
)
