/*
 * Lists user status constants with string values; IS_KICK holds "IS_KICKED", and UNKNOWN holds
 * lowercase "unknown".
 */
package co.seldarel.squadr.common.entities

enum class UserStatus(val value: String) {
    ON_BOARDING("ONBOARDING"),
    TEAM_LESS("TEAM_LESS"),
    IS_KICK("IS_KICKED"),
    IS_BANNED("IS_BANNED"),
    OK("OK"),
    UNKNOWN("unknown");

    companion object
}
