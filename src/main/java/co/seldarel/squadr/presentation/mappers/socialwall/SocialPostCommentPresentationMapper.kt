/*
 * Maps comment domain entities to display-ready presentation entities for a given user id. It
 * produces a relative time, the sender's full name and the like count as text. The list mapper
 * passes the same user id to every item, so each comment can be marked as the user's own or not.
 */
package co.seldarel.squadr.presentation.mappers.socialwall

import android.text.format.DateUtils
import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostCommentPresentationEntity
import org.joda.time.Instant

fun SocialPostCommentDomainEntity.toSocialPostCommentPresentation(
    mainsUserId: String
): SocialPostCommentPresentationEntity {
    // Day-level resolution, measured against the moment of mapping.
    val time =
        DateUtils.getRelativeTimeSpanString(createdAt.millis, Instant.now().millis, DateUtils.DAY_IN_MILLIS)
    // Arguments are positional and must follow the constructor's order. The last flag is true only
    // when the sender id equals mainsUserId.
    return SocialPostCommentPresentationEntity(
        id,
        sender.image,
        sender.firstname + " " + sender.lastname,
        sender.teamName,
        isUserLiked,
        time.toString(),
        message,
        likeCount.toString(),
        sender.id == mainsUserId
    )
}

fun List<SocialPostCommentDomainEntity>.toSocialPostCommentPresentationList(mainsUserId: String): List<SocialPostCommentPresentationEntity> {
    return map { it.toSocialPostCommentPresentation(mainsUserId) }
}
