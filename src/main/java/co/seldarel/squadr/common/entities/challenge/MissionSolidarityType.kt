/*
 * Exact-match lookup of these type strings; unmatched strings, such as lowercase "steps", give
 * UNKNOWN.
 */
package co.seldarel.squadr.common.entities.challenge

enum class MissionSolidarityType(val value: String) {
    DISTANCE("DISTANCE"),
    STEPS("STEPS"),
    POINTS("POINTS"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromValue(newStatus: String) = values().find { it.value == newStatus } ?: UNKNOWN
    }
}
