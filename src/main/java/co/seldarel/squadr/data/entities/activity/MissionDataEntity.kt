/*
 * Data-layer mission state: type, goal, progress, remaining duration, points and success flags,
 * with no logic of its own.
 */
package co.seldarel.squadr.data.entities.activity

import co.seldarel.squadr.common.entities.activity.MissionType

data class MissionDataEntity(
    val type: MissionType,
    val isOneShot: Boolean,
    val goalProgress: Int,
    val isDuration: Boolean,
    val goal: Int,
    val remainingDuration: Int,
    val points: Int,
    val isSucceeded: Boolean
)
