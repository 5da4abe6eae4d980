/*
 * Builds the display model for each step of a solidarity mission: a numbered title, a progress
 * text whose form depends on the mission type, a rounded-up percentage, and colours for the path
 * segments above and below the step. The list mapper goes through the steps in order and gives
 * each one its neighbours, because the top segment's colour depends on whether the previous step
 * is complete. clampProgress and getPercentage keep progress between zero and the objective before
 * any text or percentage is derived, and the mission-level mapper uses them too.
 */
package co.seldarel.squadr.presentation.mappers.challenge

import androidx.core.graphics.ColorUtils
import co.seldarel.squadr.common.entities.DistanceUnits
import co.seldarel.squadr.common.entities.challenge.MissionSolidarityType
import co.seldarel.squadr.domain.entities.challenge.MissionSolidaryStepDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryStepPresentationEntity
import co.seldarel.squadr.presentation.utils.DistanceFormatter
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlin.math.ceil

fun MissionSolidaryStepDomainEntity.mapStepToPresentation(
    resourcesManager: ResourcesManager,
    type: MissionSolidarityType,
    distanceUnit: DistanceUnits,
    previousStep: MissionSolidaryStepDomainEntity?,
    nextStep: MissionSolidaryStepDomainEntity?
): MissionSolidaryStepPresentationEntity {
    // The stored index is zero-based, so index 0 is put into the R.string.v format as 1.
    val title = String.format(resourcesManager.getString(R.string.v), (this.index + 1))
    // The clamped value picks the progress text branch; getPercentage clamps on its own, so both
    // values agree.
    val safeProgression = this.progression.clampProgress(this.objective)
    val percentage: Int = this.progression.getPercentage(this.objective)
    // With no progress yet, only the objective is shown; otherwise the text reads progress, a
    // slash, then the objective.
    val progressText = when (safeProgression) {
        0 -> {
            when (type) {
                MissionSolidarityType.DISTANCE -> {
                    // The distance objective is formatted with its unit, in the caller's locale
                    // and distance unit.
                    DistanceFormatter.formatDistanceWithLocale(
                        resourcesManager.locale,
                        this.objective.toDouble(),
                        distanceUnit
                    )
                }

                MissionSolidarityType.STEPS -> {
                    String.format(resourcesManager.getString(R.string.K2), this.objective)
                }

                MissionSolidarityType.POINTS -> {
                    // The objective is passed both as the plural count and as the format argument.
                    resourcesManager.formatQuantityString(
                        R.plurals.g,
                        this.objective,
                        this.objective
                    )
                }

                else -> ""
            }

        }

        else -> {
            when (type) {
                // The progress is formatted without a unit, so the unit appears only once, after
                // the objective.
                MissionSolidarityType.DISTANCE -> {
                    "${DistanceFormatter.formatDistanceWithLocale(
                        resourcesManager.locale,
                        safeProgression.toDouble(),
                        distanceUnit,
                        withUnit = false
                    )}/${DistanceFormatter.formatDistanceWithLocale(
                        resourcesManager.locale,
                        this.objective.toDouble(),
                        distanceUnit
                    )}"
                }

                MissionSolidarityType.STEPS -> {
                    "$safeProgression/${
                        String.format(
                            resourcesManager.getString(R.string.K2),
                            this.objective
                        )
                    }"
                }

                MissionSolidarityType.POINTS -> {
                    "$safeProgression/${
                        resourcesManager.formatQuantityString(
                            R.plurals.g,
                            this.objective,
                            this.objective
                        )
                    }"
                }

                else -> ""
            }
        }
    }
    // These flags only record whether a neighbour exists, so the first step has no top segment and
    // the last step has no bottom segment.
    val doesPrecedePathLength = previousStep != null
    val doesFollowPathLength = nextStep != null
    // Path segments stay dimmed until the step they belong to is complete
    val topPathColor = if (previousStep != null) {
        // If the previous step is at 60%, this step's top segment is dimmed even when this step
        // itself is at 100%.
        val previousPercentage = previousStep.progression.getPercentage(previousStep.objective)
        if (previousPercentage >= 100) resourcesManager.onSecondaryColor
        else ColorUtils.setAlphaComponent(
            resourcesManager.onSecondaryColor,
            112
        )
    } else {
        // The first step has no predecessor, so its top colour follows its own completion.
        if (percentage < 100) ColorUtils.setAlphaComponent(
            resourcesManager.onSecondaryColor,
            112
        )
        else resourcesManager.onSecondaryColor
    }
    // The bottom segment always follows this step's own completion.
    val bottomPathColor = if (percentage < 100) ColorUtils.setAlphaComponent(
        resourcesManager.onSecondaryColor,
        112
    )
    else resourcesManager.onSecondaryColor
    // The percentage is passed twice: as a number for the bar and as text such as "45%".
    return MissionSolidaryStepPresentationEntity(
        title,
        this.goal,
        progressText,
        percentage.toDouble(),
        "$percentage%",
        doesPrecedePathLength,
        topPathColor,
        doesFollowPathLength,
        bottomPathColor
    )
}

/**
 * Neighbours are looked up by index in steps, not in the receiver, so the two lists must line up;
 * the mission mapper passes the same list for both.
 */
fun List<MissionSolidaryStepDomainEntity>.mapStepsToPresentation(
    resourcesManager: ResourcesManager,
    type: MissionSolidarityType,
    distanceUnit: DistanceUnits,
    steps: List<MissionSolidaryStepDomainEntity>
): List<MissionSolidaryStepPresentationEntity> {
    return this.mapIndexed { index, entity ->
        val previousStep: MissionSolidaryStepDomainEntity? = if (index == 0) null else steps[index - 1]
        // For the last index, index + 1 equals steps.size, so the next step is null.
        val nextStep: MissionSolidaryStepDomainEntity? = if ((index + 1) >= steps.size) null else steps[index + 1]
        entity.mapStepToPresentation(
            resourcesManager = resourcesManager,
            type = type,
            distanceUnit = distanceUnit,
            previousStep = previousStep,
            nextStep = nextStep
        )
    }
}

/**
 * With objective 200, -5 becomes 0, 250 becomes 200, and 120 stays 120.
 */
fun Int.clampProgress(objective: Int): Int {
    val safeProgress: Int = when {
        this < 0 -> 0
        else -> this
    }
    return when {
        safeProgress > objective -> { objective }
        else -> { safeProgress }
    }
}

/**
 * The progress is clamped first and then rounded up: 33 of 200 gives 3300 / 200 = 16.5, which
 * becomes 17; 250 of 200 is clamped to 200 and gives 100.
 */
fun Int.getPercentage(objective: Int): Int {
    val safeProgress = this.clampProgress(objective)
    return ceil(
        safeProgress.toDouble().times(100) / objective.toDouble()
    ).toInt()
}
