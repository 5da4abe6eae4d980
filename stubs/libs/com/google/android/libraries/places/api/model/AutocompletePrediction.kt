// Stand-in for com.google.android.libraries.places:places (6.0.2 is not in the build: its res breaks aapt v1, its classes need a newer Kotlin).
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

/**
 * One suggestion of an autocomplete query: the place it stands for and its full description.
 */
class AutocompletePrediction(
    val placeId: String,
    private val fullText: String
) {
    /**
     * The description, with the given style over all of it (none when null).
     */
    fun getFullText(matchStyle: CharacterStyle?): SpannableString =
        SpannableString(fullText).apply {
            if (matchStyle != null) setSpan(matchStyle, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
