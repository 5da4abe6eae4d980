/*
 * Carries a user's profile display fields between Android components; Parcelize generates the
 * Parcelable code so an instance can be put in a Bundle or Intent, with boostCount kept as text
 * beside its numeric boostCountValue.
 */
package co.seldarel.squadr.presentation.entities.user

import android.os.Parcelable
import co.seldarel.squadr.common.entities.DistanceUnits
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserPresentationEntity(
    val id: String,
    val photoURL: String?,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val isActivityPublic: Boolean,
    val boostCount: String,
    val boostCountValue: Int,
    val isBoostable: Boolean,
    val isCaptain: Boolean,
    val languageCode: String?,
    val distanceUnit: DistanceUnits,
    val teamId: String?,
    val teamName: String,
    val points: String,
    val entityId: String?
) : Parcelable
