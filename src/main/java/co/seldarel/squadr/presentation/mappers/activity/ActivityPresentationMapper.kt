/*
 * Turns activity domain entities into presentation entities. The list form maps each element
 * through the single-entity mapper. That mapper resolves the activity type from its raw value and
 * looks up the display name as a string resource named by the activity id. It then hands the
 * resolved type, preferences and resources manager on to the mission mapper.
 */
package co.seldarel.squadr.presentation.mappers.activity

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.entities.activity.ActivityDomainEntity
import co.seldarel.squadr.presentation.entities.activity.ActivityPresentationEntity
import co.seldarel.squadr.presentation.mappers.activity.mission.toMissionPresentationEntities
import co.seldarel.squadr.presentation.utils.ResourcesManager

fun List<ActivityDomainEntity>.toActivityPresentationEntities(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): List<ActivityPresentationEntity> =
    map { it.toActivityPresentationEntity(preferences, resourcesManager) }

fun ActivityDomainEntity.toActivityPresentationEntity(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): ActivityPresentationEntity {
    // Resolved once so that the same type both fills the entity and steers how the missions are
    // mapped.
    val activityType = ActivityType.fromValue(this.type)
    return ActivityPresentationEntity(
        id = this.id,
        type = activityType,
        image = this.image,
        value = this.value,
        name = resourcesManager.getStringByName(this.id),
        missions = this.missions.toMissionPresentationEntities(preferences, resourcesManager, activityType)
    )
}
