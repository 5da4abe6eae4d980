/*
 * Parcelable distance-unit value whose private code is still parceled and compared by equals.
 */
package co.seldarel.squadr.presentation.entities.distanceUnit

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DistanceUnitPresentationEntity(val id: String, val labelId: String, private val code: String?): Parcelable
