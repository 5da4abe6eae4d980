/*
 * Top-level extension functions turn social wall post data entities into domain entities. A post
 * or a comment converts its sender through mapSocialPostSender, and a post converts its content
 * through mapSocialPostDetailsContent. All other fields are copied as they are.
 */
package co.seldarel.squadr.data.mappers.socialWall

import co.seldarel.squadr.data.entities.socialwall.SocialPostCommentDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostDetailsContentDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostDetailsDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostSenderDataEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostCommentDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostDetailsContentDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostDetailsDomainEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialPostSenderDomainEntity

/**
 * The sender is the only nested object that is converted; the like state and count are copied
 * unchanged.
 */
fun SocialPostCommentDataEntity.mapSocialPostComment(): SocialPostCommentDomainEntity =
    SocialPostCommentDomainEntity(
        id = id,
        createdAt = createdAt,
        isUserLiked = isUserLiked,
        likeCount = likeCount,
        message = message,
        sender = sender.mapSocialPostSender()
    )

fun SocialPostDetailsContentDataEntity.mapSocialPostDetailsContent(): SocialPostDetailsContentDomainEntity =
    SocialPostDetailsContentDomainEntity(
        message = message,
        images = images
    )

/**
 * Sender and content go through their own mappers, while the comments list and the tag are handed
 * over as they are rather than through mapSocialPostComment.
 */
fun SocialPostDetailsDataEntity.mapSocialPostDetails(): SocialPostDetailsDomainEntity =
    SocialPostDetailsDomainEntity(
        id = id,
        createdAt = createdAt,
        isUserLiked = isUserLiked,
        likeCount = likeCount,
        commentCount = commentCount,
        sender = sender.mapSocialPostSender(),
        content = content.mapSocialPostDetailsContent(),
        comments = comments,
        isBonusActivity = isBonusActivity,
        tag = tag,
        points = points
    )

/**
 * Used by both mapSocialPostComment and mapSocialPostDetails, so a change here affects senders in
 * posts and in comments alike.
 */
fun SocialPostSenderDataEntity.mapSocialPostSender(): SocialPostSenderDomainEntity =
    SocialPostSenderDomainEntity(
        id = id,
        firstname = firstname,
        lastname = lastname,
        image = image,
        teamName = teamName
    )
