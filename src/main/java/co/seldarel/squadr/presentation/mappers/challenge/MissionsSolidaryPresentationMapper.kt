/*
 * Turns solidarity missions into display models. It picks distance units from preferences and
 * locale, joins the formatted start and end dates into one string, formats the objective and the
 * progress according to the mission type, and computes the rounded-up percentage. The mission's
 * steps are then mapped by the step mapper with the same type and units, and the step list is
 * passed both as receiver and as the lookup for neighbours. The list function maps each mission on
 * its own, with the same preferences and resources.
 */
package co.seldarel.squadr.presentation.mappers.challenge

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.challenge.MissionSolidarityType
import co.seldarel.squadr.domain.entities.challenge.MissionSolidaryDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.ResourcesManager

import java.text.DateFormat

fun MissionSolidaryDomainEntity.mapMissionToPresentation(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): MissionSolidaryPresentationEntity {
    // Units are resolved once per mission and reused for the objective, the progression and every
    // step, so all distances in one mission share a unit.
    val units: DistanceUnits = DistanceUnits.fromPreferences(preferences, resourcesManager.locale)
    // Both dates use the locale's SHORT date style, so their form follows the device locale and
    // not a fixed pattern.
    val formattedStartDate = DateFormat.getDateInstance(
        DateFormat.SHORT,
        resourcesManager.locale
    ).format(this.startAt.toDate())
    val formattedEndDate = DateFormat.getDateInstance(
        DateFormat.SHORT,
        resourcesManager.locale
    ).format(this.endAt.toDate())
    // The start date is the first argument and the end date the second in the R.string.k format.
    val formattedFullDate = String.format(
        resourcesManager.getString(R.string.k),
        formattedStartDate,
        formattedEndDate
    )
    // Unlike the step mapper, the header objective is always shown on its own, whatever the
    // progress.
    val formattedObjective = when (this.type) {
        MissionSolidarityType.DISTANCE -> {
            DistanceFormatter.formatDistanceWithLocale(resourcesManager.locale, this.objective.toDouble(), units)
        }

        MissionSolidarityType.STEPS -> {
            String.format(resourcesManager.getString(R.string.K2), this.objective)
        }

        MissionSolidarityType.POINTS -> {
            resourcesManager.formatQuantityString(
                R.plurals.g,
                this.objective,
                this.objective
            )
        }

        else -> ""
    }
    // The clamped value is used only in the distance text below; the percentage comes from
    // getPercentage, for example 150 of 400 gives 37.5, which rounds up to 38.
    val safeProgression = this.progression.clampProgress(this.objective)
    val percentage = this.progression.getPercentage(this.objective)
    val formattedProgression = when (this.type) {
        // The progress is written without a unit and the objective with one, so the unit appears
        // once at the end.
        MissionSolidarityType.DISTANCE -> {
            "${DistanceFormatter.formatDistanceWithLocale(
                resourcesManager.locale,
                safeProgression.toDouble(),
                units,
                withUnit = false
            )}/${
                DistanceFormatter.formatDistanceWithLocale(
                    resourcesManager.locale,
                    this.objective.toDouble(),
                    units
                )
            }"
        }

        MissionSolidarityType.STEPS -> {
            // The objective text comes from the R.string.K2 format and is placed after the slash.
            val stepsString = String.format(resourcesManager.getString(R.string.K2), this.objective)
            "${this.progression}/${stepsString}"
        }

        MissionSolidarityType.POINTS -> {
            // The objective is passed both as the plural count and as the format argument.
            val pointsString = resourcesManager.formatQuantityString(
                R.plurals.g,
                this.objective,
                this.objective
            )
            "${this.progression}/${pointsString}"
        }

        else -> ""
    }
    val formattedPercentage: String = "${percentage}%"
    // The same list is given as receiver and as the neighbour list, which keeps the indices
    // aligned for the previous and next lookups.
    val steps = this.steps.mapStepsToPresentation(
        resourcesManager,
        this.type,
        units,
        this.steps
    )
    // progressionBarValue carries the rounded-up percentage, not the raw progress value.
    return MissionSolidaryPresentationEntity(
        title = this.title,
        description = this.description,
        successDescription = this.successDescription,
        failureDescription = this.failureDescription,
        dates = formattedFullDate,
        objective = formattedObjective,
        progression = formattedProgression,
        progressionBarValue = percentage.toDouble(),
        progressionPercent = formattedPercentage,
        status = this.status,
        mainGoal = this.mainGoal,
        isSteps = this.isSteps,
        steps = steps
    )
}

fun List<MissionSolidaryDomainEntity>.mapMissionsToPresentation(
    preferences: SQRPreferences,
    resourcesManager: ResourcesManager
): List<MissionSolidaryPresentationEntity> {
    // Each mission is mapped on its own, so units are read again from preferences for every
    // mission.
    return this.map { entity ->
        entity.mapMissionToPresentation(preferences, resourcesManager)
    }
}
