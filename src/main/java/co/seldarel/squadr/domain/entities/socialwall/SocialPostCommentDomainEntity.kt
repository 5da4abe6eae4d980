/*
 * Holds one comment: id, Joda-Time creation time, whether the user liked it, like count, text and
 * sender.
 */
package co.seldarel.squadr.domain.entities.socialwall

import org.joda.time.DateTime

data class SocialPostCommentDomainEntity(
    val id: String,
    val createdAt: DateTime,
    val isUserLiked: Boolean,
    val likeCount: Int,
    val message: String,
    val sender: SocialPostSenderDomainEntity
)
