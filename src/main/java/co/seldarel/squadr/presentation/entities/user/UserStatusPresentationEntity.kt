/*
 * Maps status strings to constants; fromValue falls back to UNKNOWN for any string without an
 * exact match.
 */
package co.seldarel.squadr.presentation.entities.user

enum class UserStatusPresentationEntity(val statusValue: String) {

    ON_BOARDING("ONBOARDING"),
    TEAM_LESS("TEAM_LESS"),
    IS_KICK("IS_KICKED"),
    IS_BANNED("IS_BANNED"),
    OK("OK"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Case-sensitive linear scan: "IS_KICKED" yields IS_KICK, while "ok" yields UNKNOWN.
         */
        fun fromValue(newStatus: String): UserStatusPresentationEntity {
            for (status in UserStatusPresentationEntity.values()) {
                if (status.statusValue == newStatus) {
                    return status
                }
            }
            return UserStatusPresentationEntity.UNKNOWN
        }
    }
}
