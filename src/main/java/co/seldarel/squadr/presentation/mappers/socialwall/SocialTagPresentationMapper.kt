/*
 * Maps social tag domain entities to presentation entities. The points value is rendered through a
 * plural resource, and the list mapper shares one ResourcesManager across items.
 */
package co.seldarel.squadr.presentation.mappers.socialwall

import co.seldarel.squadr.domain.entities.socialwall.SocialTagDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.socialwall.SocialTagPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun SocialTagDomainEntity.toSocialTagPresentation(resourcesManager: ResourcesManager): SocialTagPresentationEntity {
    // The first points selects the plural form and the second fills the placeholder. For example,
    // 1 and 5 can pick different forms depending on the locale's plural rules.
    val pointsFormatter = resourcesManager.formatQuantityString(R.plurals.g, points, points)
    return SocialTagPresentationEntity(id, name, type, availability, String.format(pointsFormatter))
}

fun List<SocialTagDomainEntity>.toSocialTagPresentationList(resourcesManager: ResourcesManager): List<SocialTagPresentationEntity> {
    return map { it.toSocialTagPresentation(resourcesManager) }
}
