/*
 * Lists GPS tracking states, each paired with its lowercase string form.
 */
package co.seldarel.squadr.common.entities.sport

enum class SportGpsLocationState(val value: String) {
    NOT_STARTED("not_started"),
    START("start"),
    RESUME("resume"),
    PAUSE("pause"),
    END("end"),
    NO_GPS("no_gps");

    companion object {
        /**
         * There is no fallback here: an unknown string makes first throw NoSuchElementException.
         */
        fun fromValue(value: String): SportGpsLocationState {
            return SportGpsLocationState.values().first { it.value == value }
        }
    }
}
