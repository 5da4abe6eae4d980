/*
 * Immutable mission history entry holding its ActivityType, name, date and points, together with
 * the goal, the goal progress and flags for one-shot, duration and success.
 */
package co.seldarel.squadr.domain.entities.activity.history

import co.seldarel.squadr.common.entities.activity.ActivityType
import org.joda.time.DateTime

data class ActivityMissionHistoryDomainEntity(
    val id: String,
    val type: ActivityType,
    val name: String,
    val date: DateTime,
    val points: Int,
    val isOneShot: Boolean,
    val goalProgress: Int,
    val isDuration: Boolean,
    val goal: Int,
    val isSucceeded: Boolean
)
