/*
 * Holds one mission's display data. It is a plain class rather than a data class, so equality is
 * by identity.
 */
package co.seldarel.squadr.presentation.entities.activity

import androidx.annotation.DrawableRes

class MissionPresentationEntity(
    @DrawableRes val typeIconId: Int,
    val typeLabel: String,
    val description: String,
    val remainingDuration: String,
    val remainingDurationShort: String,
    val points: String,
    val isOver: Boolean,
    val isSucceeded: Boolean
)
