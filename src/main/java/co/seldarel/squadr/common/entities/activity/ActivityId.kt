/*
 * Maps activity id strings to constants by exact, case-sensitive match, so "run" gives RUN but
 * "Run" gives UNKNOWN.
 */
package co.seldarel.squadr.common.entities.activity

enum class ActivityId(val value: String) {
    WALK("walk"),
    RUN("run"),
    BIKE("bike"),
    QUIZ("quiz"),
    MISSION("mission"),
    VIDEO("video"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(newActivityId: String) = values().find { it.value == newActivityId } ?: UNKNOWN
    }
}
