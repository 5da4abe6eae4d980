/*
 * Parcelable value pairing a language code with its name, with parceling generated by @Parcelize.
 */
package co.seldarel.squadr.presentation.entities.environment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LanguagePresentationEntity(
    val code: String,
    val name: String
) : Parcelable
