/*
 * Full detail record of a social post, nesting its sender and content entities.
 */
package co.seldarel.squadr.data.entities.socialwall

import org.joda.time.DateTime

data class SocialPostDetailsDataEntity(
    val id: String,
    val createdAt: DateTime,
    val isUserLiked: Boolean,
    val likeCount: Int,
    val commentCount: Int,
    val sender: SocialPostSenderDataEntity,
    val content: SocialPostDetailsContentDataEntity,
    val comments: List<String>,
    val isBonusActivity: Boolean,
    val tag: String?,
    val points: Int)
