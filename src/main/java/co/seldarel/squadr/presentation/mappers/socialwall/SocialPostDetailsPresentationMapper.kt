/*
 * Maps social post domain entities to presentation entities. ResourcesManager supplies the format
 * string for the points text. Only the first image is kept, counts become strings, and comments
 * are passed through unchanged.
 */
package co.seldarel.squadr.presentation.mappers.socialwall

import android.text.format.DateUtils
import co.seldarel.squadr.domain.entities.socialwall.SocialPostDetailsDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.socialwall.SocialPostDetailsPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import org.joda.time.Instant

fun SocialPostDetailsDomainEntity.toSocialPostDetailsPresentation(
    resourcesManager: ResourcesManager
): SocialPostDetailsPresentationEntity {
    // When a post has no images this yields null instead of indexing an empty list.
    val imageUrl: String? =
        if (content.images.isNotEmpty()) content.images[0] else null
    val time =
        DateUtils.getRelativeTimeSpanString(
            createdAt.millis,
            Instant.now().millis,
            DateUtils.DAY_IN_MILLIS
        )
    // The points on the right is the entity's own value, because the local is not in scope within
    // its own initializer. From here on the local shadows it, so the constructor receives the
    // formatted string.
    val points = String.format(resourcesManager.getString(R.string.g2), points)
    // All arguments are positional, so reordering the constructor's parameters would silently swap
    // values of the same type.
    return SocialPostDetailsPresentationEntity(
        id,
        sender.image,
        sender.firstname + " " + sender.lastname,
        sender.teamName,
        isUserLiked,
        time.toString(),
        content.message,
        imageUrl,
        likeCount.toString(),
        commentCount.toString(),
        comments,
        isBonusActivity, tag, points
    )
}

fun List<SocialPostDetailsDomainEntity>.toSocialPostDetailsPresentationList(resourcesManager: ResourcesManager): List<SocialPostDetailsPresentationEntity> {
    return map { it.toSocialPostDetailsPresentation(resourcesManager) }
}
