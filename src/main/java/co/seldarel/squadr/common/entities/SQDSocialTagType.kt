/*
 * Parses a social tag's content type from a string, ignoring input case.
 */
package co.seldarel.squadr.common.entities

import java.util.Locale

enum class SQDSocialTagType (val value: String) {
    IMAGE("image"),
    TEXT("text"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(newType: String?): SQDSocialTagType {
            // Null or unlisted input, such as video, falls back to UNKNOWN.
            return values().firstOrNull { newType?.lowercase(Locale.getDefault()) == it.value } ?: UNKNOWN
        }
    }
}
