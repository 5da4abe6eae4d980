/*
 * Parcelable wrapper for a fragment tag name, so it fits in saved state.
 */
package com.torvera.watson

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class FragmentTag(val name: String) : Parcelable
