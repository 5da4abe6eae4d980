/*
 * Maps social wall post details, post content, comments and senders from remote to data form, one
 * way only. The post and comment mappers parse createdAt with parseDateTime and hand the sender to
 * the sender mapper, and the post mapper also hands its content to the content mapper.
 */
package com.seldarel.squadr.remote.mappers.socialWall

import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.socialwall.SocialPostCommentDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostDetailsContentDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostDetailsDataEntity
import co.seldarel.squadr.data.entities.socialwall.SocialPostSenderDataEntity

import com.seldarel.squadr.remote.entities.socialwall.SocialPostCommentRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostDetailsContentRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostDetailsRemoteEntity
import com.seldarel.squadr.remote.entities.socialwall.SocialPostSenderRemoteEntity

/**
 * Apart from the parsed date and converted sender, the comment's fields are copied without
 * defaults.
 */
fun SocialPostCommentRemoteEntity.toSocialPostCommentDataEntity(): SocialPostCommentDataEntity =
    SocialPostCommentDataEntity(
        id = this.id,
        createdAt = this.createdAt.parseDateTime(),
        isUserLiked = this.isUserLiked,
        likeCount = this.likeCount,
        message = this.message,
        sender = this.sender.toSocialPostSenderDataEntity()
    )

/**
 * The message and images are copied as given, with nothing filtered.
 */
fun SocialPostDetailsContentRemoteEntity.toSocialPostDetailsContentDataEntity(): SocialPostDetailsContentDataEntity =
    SocialPostDetailsContentDataEntity(
        message = this.message,
        images = this.images
    )

/**
 * Comments are passed through as they are, not through the comment mapper above. isBonusActivity
 * defaults to false and points to 0 when missing, so a null points value gives 0.
 */
fun SocialPostDetailsRemoteEntity.toSocialPostDetailsDataEntity(): SocialPostDetailsDataEntity =
    SocialPostDetailsDataEntity(
        id = this.id,
        createdAt = this.createdAt.parseDateTime(),
        isUserLiked = this.isUserLiked,
        likeCount = this.likeCount,
        commentCount = this.commentCount,
        content = this.content.toSocialPostDetailsContentDataEntity(),
        sender = this.sender.toSocialPostSenderDataEntity(),
        comments = this.comments,
        isBonusActivity = this.isBonusActivity ?: false,
        tag = this.tag,
        points = this.points ?: 0,
    )

/**
 * A missing team name becomes an empty string, and the other fields are copied as they are.
 */
fun SocialPostSenderRemoteEntity.toSocialPostSenderDataEntity(): SocialPostSenderDataEntity =
    SocialPostSenderDataEntity(
        id = this.id,
        firstname = this.firstname,
        lastname = this.lastname,
        image = this.image,
        teamName = this.teamName ?: ""
    )
