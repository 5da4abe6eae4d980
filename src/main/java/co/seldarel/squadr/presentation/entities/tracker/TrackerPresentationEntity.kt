/*
 * Holds display data for one tracker; isActive is mutable, so toggling it changes equality and
 * hashCode.
 */
package co.seldarel.squadr.presentation.entities.tracker

import co.seldarel.squadr.common.entities.TrackerType

data class TrackerPresentationEntity(
    val id: String,
    val type: TrackerType,
    var isActive: Boolean,
    val imageResId: Int,
    val name: String,
    val image: String?,
    val notes: String?
)
