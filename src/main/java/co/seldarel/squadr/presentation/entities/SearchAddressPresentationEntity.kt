/*
 * Parcelable pairing of a place id and its address, so it can travel inside Bundles.
 */
package co.seldarel.squadr.presentation.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchAddressPresentationEntity(val placeId: String, val address: String): Parcelable
