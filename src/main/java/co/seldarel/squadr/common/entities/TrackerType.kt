/*
 * Maps tracker name strings to constants; lookup lowercases input, so "Google Fit" gives GFIT, and
 * null or unmatched names give UNKNOWN.
 */
package co.seldarel.squadr.common.entities

enum class TrackerType(val value: String) {
    STRAVA("strava"), GFIT("google fit"), GARMIN("garmin"), FITBIT("fitbit"), UNKNOWN("unknown");

    companion object {
        fun fromName(newTracker: String?) = values().find { it.value == newTracker?.lowercase() } ?: UNKNOWN
    }
}
