/*
 * Maps a course source string to a constant.
 */
package co.seldarel.squadr.common.entities

enum class SQDCourseSource (val value: String) {
    FFC_ROUTE("FFC_ROUTE"),
    FFC_VTT("FFC_VTT"),
    FFVELO("FFVELO"),
    USERS("USERS"),
    AG2R("AG2R"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromValue(newValue: String?): SQDCourseSource {
            // Matching is exact and case-sensitive; null or unlisted input, such as ffvelo, gives
            // UNKNOWN.
            return values().firstOrNull { it.value == newValue } ?: UNKNOWN
        }
    }
}
