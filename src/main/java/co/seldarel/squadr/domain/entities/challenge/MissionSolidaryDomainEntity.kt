/*
 * Describes one solidary mission with its texts, time window, type, status, Int objective and
 * progression, and its list of steps.
 */
package co.seldarel.squadr.domain.entities.challenge

import co.seldarel.squadr.common.entities.challenge.MissionSolidarityType
import co.seldarel.squadr.common.entities.challenge.MissionSolidaryStatus
import org.joda.time.DateTime

/**
 * isSteps is stored apart from the steps list, and nothing in this class keeps the two consistent.
 */
data class MissionSolidaryDomainEntity(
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
    val steps: List<MissionSolidaryStepDomainEntity>
)
