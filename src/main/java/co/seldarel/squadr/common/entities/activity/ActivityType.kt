/*
 * Lowercases input before matching, so "GPS" gives GPS; null or unmatched strings give UNKNOWN.
 */
package co.seldarel.squadr.common.entities.activity

import androidx.annotation.Keep

@Keep
enum class ActivityType(val value: String) {
    GPS("gps"),
    WALK("walk"),
    MISSION("mission"),
    QUIZ("quiz"),
    BONUS("bonus"),
    MEDIA("media"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(newActivityType: String?) = values().find { it.value == newActivityType?.lowercase() } ?: UNKNOWN
    }
}
