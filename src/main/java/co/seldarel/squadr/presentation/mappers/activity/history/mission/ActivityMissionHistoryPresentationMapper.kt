/*
 * Turns mission history domain entities into list-ready presentation entities, with every text
 * resolved through the ResourcesManager and its locale. The single-entity extension builds a date
 * string, a resolved name, a points string and a goal description, then joins name and description
 * with a dash. The list extension applies it to each element with the same arguments.
 */
package co.seldarel.squadr.presentation.mappers.activity.history.mission

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.entities.activity.history.ActivityMissionHistoryDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.DurationFormat
import co.seldarel.squadr.presentation.entities.activity.history.ActivityMissionHistoryPresentationEntity
import co.seldarel.squadr.presentation.formatDate
import co.seldarel.squadr.presentation.formatPlainValue
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.ResourcesManager

import kotlin.time.Duration.Companion.seconds

fun ActivityMissionHistoryDomainEntity.toActivityMissionHistoryPresentationEntity(
        preferences: SQRPreferences,
        resourcesManager: ResourcesManager,
        activityType: ActivityType
): ActivityMissionHistoryPresentationEntity {

    // Distance units come from the user's preferences, with the locale as input, and are used only
    // when the activity type is GPS.
    val distanceUnits = DistanceUnits.fromPreferences(preferences, resourcesManager.locale)

    val date = this.date.toDate()
    val dateString = date.formatDate("E dd/MM", resourcesManager.locale)
    // The domain name is treated as a resource key and looked up by name instead of being shown
    // directly.
    val name = resourcesManager.getStringByName(this.name)
    val points = resourcesManager.formatQuantityString(R.plurals.g, this.points, this.points)

    // Duration missions store goal and progress in seconds; they are turned into kotlin Durations
    // and formatted with DurationFormat.Unit.SECOND as the unit argument.
    val description = if (this.isDuration) {
        val durationFormat = DurationFormat(resourcesManager.locale)
        val formattedGoal = durationFormat.format(this.goal.seconds, DurationFormat.Unit.SECOND)
        val formattedProgress = DurationFormat(resourcesManager.locale).format(this.goalProgress.seconds, DurationFormat.Unit.SECOND)
        // One-shot missions format only the goal; all others pass progress and then goal, in that
        // order, to a second template.
        if (this.isOneShot) {
            String.format(resourcesManager.getString(R.string.Q), formattedGoal)
        } else {
            String.format(resourcesManager.getString(R.string.R), formattedProgress, formattedGoal)
        }
    } else {
        // The activityType argument, not this entity's own type, chooses distance formatting for
        // GPS and plain locale numbers for everything else.
        val formattedGoal = if(activityType == ActivityType.GPS) DistanceFormatter.formatDistanceWithLocale(resourcesManager.locale, this.goal.toDouble(), distanceUnits) else this.goal.formatPlainValue(resourcesManager.locale)
        val formattedProgress = if(activityType == ActivityType.GPS) DistanceFormatter.formatDistanceWithLocale(resourcesManager.locale, this.goalProgress.toDouble(), distanceUnits) else this.goalProgress.formatPlainValue(resourcesManager.locale);
        if (this.isOneShot) {
            String.format(resourcesManager.getString(R.string.Q), formattedGoal)
        } else {
            String.format(resourcesManager.getString(R.string.R), formattedProgress, formattedGoal)
        }
    }

    // Details are shown only when the entity's own type is QUIZ, which does not depend on the
    // activityType argument used for formatting.
    return ActivityMissionHistoryPresentationEntity(
            id = this.id,
            date = dateString,
            description = "$name - $description",
            points = points,
            showDetails = this.type == ActivityType.QUIZ,
            succeeded = this.isSucceeded
    )
}

fun List<ActivityMissionHistoryDomainEntity>.toActivityMissionHistoryPresentationEntities(
        preferences: SQRPreferences,
        resourcesManager: ResourcesManager,
        activityType: ActivityType
): List<ActivityMissionHistoryPresentationEntity> {
    return this.map { it.toActivityMissionHistoryPresentationEntity(preferences, resourcesManager, activityType) }
}
