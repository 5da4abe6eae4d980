/*
 * Exact-match lookup where stored values differ from names: "success" gives SUCCEED, "failure"
 * gives FAILED, and "SUCCEED" gives UNKNOWN.
 */
package co.seldarel.squadr.common.entities.challenge

enum class MissionSolidaryStatus(val value: String) {
    UPCOMING("upcoming"),
    STARTED("started"),
    SUCCEED("success"),
    FAILED("failure"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(newStatus: String) = values().find { it.value == newStatus } ?: UNKNOWN
    }
}
