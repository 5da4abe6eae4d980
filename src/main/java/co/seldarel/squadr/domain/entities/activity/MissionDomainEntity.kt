/*
 * Holds one mission's type, goal, progress, remaining duration, points, and its one-shot,
 * duration-based and succeeded flags.
 */
package co.seldarel.squadr.domain.entities.activity

import co.seldarel.squadr.common.entities.activity.MissionType

data class MissionDomainEntity(val type: MissionType, val isOneShot: Boolean, val goalProgress: Int, val isDuration: Boolean, val goal: Int, val remainingDuration: Int, val points: Int, val isSucceeded: Boolean)
