/*
 * Holds one activity row for display; walkWarning and missions are mutable, so they can be changed
 * after construction.
 */
package co.seldarel.squadr.presentation.entities.activity

import co.seldarel.squadr.common.entities.activity.ActivityType

data class ActivityPresentationEntity (
    val id: String,
    val type: ActivityType,
    val image: String?,
    val value: Int,
    val name: String,
    var walkWarning: Boolean = false,

    var missions: List<MissionPresentationEntity>
)
