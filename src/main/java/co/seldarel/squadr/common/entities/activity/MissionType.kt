/*
 * Exact, case-sensitive lookup; null or unmatched strings default to TEAM, since there is no
 * UNKNOWN constant.
 */
package co.seldarel.squadr.common.entities.activity

enum class MissionType(val value: String) {
    SOLO("SOLO"),
    TEAM("TEAM");

    companion object {
        fun fromValue(newMissionType: String?) = values().find { it.value == newMissionType } ?: TEAM
    }
}
