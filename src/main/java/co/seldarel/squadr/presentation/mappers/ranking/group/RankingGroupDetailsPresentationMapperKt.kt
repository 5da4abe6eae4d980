/*
 * Formats a group's ranking details for display. The rank becomes locale-formatted text, or an
 * empty string when null, and the points become a quantity string, both placed next to the name.
 * The list form converts each entry with the same resources manager.
 */
package co.seldarel.squadr.presentation.mappers.ranking.group

import co.seldarel.squadr.domain.entities.ranking.group.RankingGroupDetailsDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.ranking.group.RankingGroupDetailsPresentationEntity
import co.seldarel.squadr.presentation.formatWithLocale
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun RankingGroupDetailsDomainEntity.toPresentation(resourcesManager: ResourcesManager): RankingGroupDetailsPresentationEntity {
    val rankText = rank?.formatWithLocale(resourcesManager.locale) ?: ""
    // The int form of points only selects the plural category, while points itself is passed as
    // the format argument.
    val pointsText = resourcesManager.formatQuantityString(R.plurals.g, points.toInt(), points)

    return RankingGroupDetailsPresentationEntity(name, pointsText, rankText)
}

fun List<RankingGroupDetailsDomainEntity>.toPresentationList(resourcesManager: ResourcesManager): List<RankingGroupDetailsPresentationEntity> {
    return this.map { it.toPresentation(resourcesManager) }
}
