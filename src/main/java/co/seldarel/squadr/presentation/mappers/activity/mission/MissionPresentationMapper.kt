/*
 * Builds a mission card presentation entity from a mission domain entity: a goal description, a
 * type icon and label, a points string and a remaining-time text. The description follows the same
 * rules as the mission history mapper, choosing between duration, GPS distance or plain number
 * formatting and between one-shot and progress templates. Remaining time is measured from the
 * current clock, so the output depends on when the function is called.
 */
package co.seldarel.squadr.presentation.mappers.activity.mission

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.common.entities.activity.MissionType
import co.seldarel.squadr.domain.entities.activity.MissionDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.DurationFormat
import co.seldarel.squadr.presentation.entities.activity.MissionPresentationEntity
import co.seldarel.squadr.presentation.formatPlainValue
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.ResourcesManager

import kotlin.time.Duration.Companion.seconds

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours

fun MissionDomainEntity.toMissionPresentationEntity(preferences: SQRPreferences, resourcesManager: ResourcesManager, activityType: ActivityType): MissionPresentationEntity {
    val distanceUnits = DistanceUnits.fromPreferences(preferences = preferences, locale = resourcesManager.locale)
    // Goal and progress are seconds for duration missions, distances for GPS activities and plain
    // counts otherwise.
    val details = if (this.isDuration) {
        val durationFormat = DurationFormat(resourcesManager.locale)
        val formattedGoal = durationFormat.format(this.goal.seconds, DurationFormat.Unit.SECOND)
        val formattedProgress = DurationFormat(resourcesManager.locale).format(this.goalProgress.seconds, DurationFormat.Unit.SECOND)
        if (this.isOneShot) {
            String.format(resourcesManager.getString(R.string.Q), formattedGoal)
        } else {
            String.format(resourcesManager.getString(R.string.R), formattedProgress, formattedGoal)
        }
    } else {
        val formattedGoal = if(activityType == ActivityType.GPS) DistanceFormatter.formatDistanceWithLocale(resourcesManager.locale, this.goal.toDouble(), distanceUnits) else this.goal.formatPlainValue(resourcesManager.locale)
        val formattedProgress = if(activityType == ActivityType.GPS) DistanceFormatter.formatDistanceWithLocale(resourcesManager.locale, this.goalProgress.toDouble(), distanceUnits) else this.goalProgress.formatPlainValue(resourcesManager.locale);
        if (this.isOneShot) {
            String.format(resourcesManager.getString(R.string.Q), formattedGoal)
        } else {
            String.format(resourcesManager.getString(R.string.R), formattedProgress, formattedGoal)
        }
    }

    // The end time is now plus remainingDuration seconds, converted to milliseconds using Long
    // arithmetic.
    val startDate = DateTime()
    val endDate = startDate.plus(this.remainingDuration.toLong() * 1000)
    // Days.daysBetween counts whole days only. For example, 90000 seconds (25 hours) gives 1 day,
    // while 7200 seconds gives 0 days and falls through to the hours branch.
    val totalDays = Days.daysBetween(startDate, endDate)

    val points = resourcesManager.formatQuantityString(R.plurals.g, this.points, this.points)
    // SOLO missions get one icon and label pair; every other mission type gets the other pair.
    val missionTypeIconId = if (this.type == MissionType.SOLO) R.drawable.M else R.drawable.Y
    val missionTypeLabelId = if (this.type == MissionType.SOLO) R.string.V else R.string.W
    val missionTypeLabel = resourcesManager.getString(missionTypeLabelId)

    val daysLeft: String
    val daysLeftLabel: String
    // A negative remaining duration also lands in the hours branch. For example, -3600 seconds
    // gives 0 days and -1 hour.
    if (totalDays.days > 0) {
        daysLeftLabel = resourcesManager.formatPlural(totalDays.days, R.plurals.c, R.string.S)
        daysLeft = resourcesManager.formatQuantityString(R.plurals.d, totalDays.days, totalDays.days)
    } else {
        val totalHours = Hours.hoursBetween(startDate, endDate)
        // The hours branch fills both texts through formatPlural, whereas the days branch uses
        // formatQuantityString for the short text.
        daysLeftLabel = resourcesManager.formatPlural(totalHours.hours, R.plurals.e, R.string.U)
        daysLeft = resourcesManager.formatPlural(totalHours.hours, R.plurals.f, R.string.T)
    }

    // Expired or already succeeded
    val isFinished = this.remainingDuration < 0 || this.isSucceeded
    // isOver is true once remainingDuration is below zero or the mission has succeeded; a
    // remaining duration of exactly zero does not count as over.
    return MissionPresentationEntity(
            typeIconId = missionTypeIconId,
            typeLabel = missionTypeLabel,
            description = details,
            remainingDuration = daysLeftLabel,
            remainingDurationShort = daysLeft,
            points = points,
            isOver = isFinished,
            isSucceeded = this.isSucceeded
    )
}

fun List<MissionDomainEntity>.toMissionPresentationEntities(preferences: SQRPreferences, resourcesManager: ResourcesManager, activityType: ActivityType): List<MissionPresentationEntity> {
    // Every mission is mapped with the same preferences, resources and activity type, and list
    // order is preserved.
    return this.map { it.toMissionPresentationEntity(preferences = preferences, resourcesManager = resourcesManager, activityType = activityType) }
}
