/*
 * Exact-match lookup of challenge status strings; any unmatched string, including lowercase
 * "challenge_ongoing", falls back to UNKNOWN.
 */
package co.seldarel.squadr.common.entities.challenge

enum class ChallengeStatus(val value: String) {
    CHALLENGE_ONGOING("CHALLENGE_ONGOING"),
    CHALLENGE_FINISHED("CHALLENGE_FINISHED"),
    CHALLENGE_APPROACH("CHALLENGE_APPROACH"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(newStatus: String) = values().find { it.value == newStatus } ?: UNKNOWN
    }
}
