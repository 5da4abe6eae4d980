/*
 * Maps a shape name to a constant, ignoring input case.
 */
package co.seldarel.squadr.common.entities

import java.util.Locale

enum class SQDShape (val value: String) {
    SQUARE("square"),
    ROUNDED("rounded");

    companion object {
        fun fromValue(newShape: String?): SQDShape {
            // Null or unknown input yields ROUNDED, not SQUARE.
            return values().firstOrNull { newShape?.lowercase(Locale.getDefault()) == it.value } ?: ROUNDED
        }
    }
}
