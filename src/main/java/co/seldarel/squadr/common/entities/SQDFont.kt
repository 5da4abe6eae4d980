/*
 * Maps a font name to a constant, defaulting to DEFAULT.
 */
package co.seldarel.squadr.common.entities

import java.util.Locale

enum class SQDFont(val value: String) {
    RELATIVE("Relative"),
    DEFAULT("Manrope");

    companion object {
        fun fromValue(newFont: String?): SQDFont {
            // Both sides are lowercased, so relative gives RELATIVE; null or unknown gives
            // DEFAULT.
            return values().firstOrNull { newFont?.lowercase(Locale.getDefault()) == it.value.lowercase(Locale.getDefault()) } ?: DEFAULT
        }
    }
}
