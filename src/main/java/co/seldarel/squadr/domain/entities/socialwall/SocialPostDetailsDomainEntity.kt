/*
 * Holds a social post's full details: sender, content, like and comment counts, comment ids, tag
 * and points.
 */
package co.seldarel.squadr.domain.entities.socialwall

import org.joda.time.DateTime

/**
 * isUserLiked and likeCount are var, so they can change in place; such changes also change equals
 * and hashCode results.
 */
data class SocialPostDetailsDomainEntity(
    val id: String,
    val createdAt: DateTime,
    var isUserLiked: Boolean,
    var likeCount: Int,
    val commentCount: Int,
    val sender: SocialPostSenderDomainEntity,
    val content: SocialPostDetailsContentDomainEntity,
    val comments: List<String>,
    val isBonusActivity: Boolean,
    val tag: String?,
    val points: Int
)
