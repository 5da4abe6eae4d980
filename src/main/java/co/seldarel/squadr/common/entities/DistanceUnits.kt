/*
 * Resolves the user's distance unit: a stored preference string is matched against each constant's
 * value, and if it is missing, not a String, or unmatched, the locale's country picks imperial for
 * four listed countries and metric for all others.
 */
package co.seldarel.squadr.common.entities

import co.seldarel.squadr.common.SQRPreferences
import java.util.Locale

enum class DistanceUnits (val value: String) {
    IMPERIAL("0"),
    METRIC("1");

    companion object {
        fun fromPreferences(preferences: SQRPreferences, locale: Locale): DistanceUnits {
            var result: DistanceUnits? = null
            val storedValue = preferences.getAll()["user_distance_unit"] as? String
            if (storedValue != null) {
                // An unknown stored string leaves result null, so the locale fallback below still
                // runs.
                result = values().firstOrNull { it.value == storedValue }
            }

            if (result == null) {
                // No stored choice: fall back to the units used in the locale's country
                val countryCode = locale.country.uppercase(locale)
                result = when (countryCode) {
                    in listOf("GB", "LR", "MM", "US") -> IMPERIAL
                    else -> METRIC
                }
            }
            return result
        }
    }
}
