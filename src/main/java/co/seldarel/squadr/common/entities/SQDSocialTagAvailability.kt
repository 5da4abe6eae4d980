/*
 * Parses how often a social tag is available from a string, ignoring input case.
 */
package co.seldarel.squadr.common.entities

import java.util.Locale

enum class SQDSocialTagAvailability (val value: String) {
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    YEARLY("yearly"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(newAvailability: String?): SQDSocialTagAvailability {
            // Null or unlisted input, such as hourly, gives UNKNOWN, as does the string unknown.
            return values().firstOrNull { newAvailability?.lowercase(Locale.getDefault()) == it.value } ?: UNKNOWN
        }
    }
}
