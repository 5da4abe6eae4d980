/*
 * Immutable comment on a social post, with its like state, message and embedded sender.
 */
package co.seldarel.squadr.data.entities.socialwall

import org.joda.time.DateTime

data class SocialPostCommentDataEntity(
    val id: String,
    val createdAt: DateTime,
    val isUserLiked: Boolean,
    val likeCount: Int,
    val message: String,
    val sender: SocialPostSenderDataEntity)
