/*
 * Value describing one solidary mission: its texts, Joda start and end times, type and status
 * enums, and progression toward objective.
 */
package co.seldarel.squadr.data.entities.challenge

import co.seldarel.squadr.common.entities.challenge.MissionSolidarityType
import co.seldarel.squadr.common.entities.challenge.MissionSolidaryStatus

import org.joda.time.DateTime

/**
 * No field is nullable, and nothing checks progression against objective or isSteps against steps.
 */
data class MissionSolidaryDataEntity(
    val title: String,
    val description: String,
    val successDescription: String,
    val failureDescription: String,
    val startAt: DateTime,
    val endAt: DateTime,
    val type: MissionSolidarityType,
    val objective: Int,
    val progression: Int,
    val status: MissionSolidaryStatus,
    val mainGoal: String,
    val isSteps: Boolean,
    val steps: List<MissionSolidaryStepDataEntity>
)
