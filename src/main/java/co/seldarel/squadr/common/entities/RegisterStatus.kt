/*
 * Maps a registration status string to a constant, ignoring input case, with UNDEFINED for null or
 * unlisted input.
 */
package co.seldarel.squadr.common.entities

import java.util.Locale

enum class RegisterStatus (val value: String){
    FORBIDDEN("forbidden"),
    WITHOUT_CODE("without_code"),
    MANDATORY_CODE("mandatory_code"),
    OPTIONAL_CODE("optional_code"),
    UNDEFINED("undefined");

    companion object {
        fun fromValue(newStatus: String?): RegisterStatus {
            // A null input compares as null and never matches, so it falls to UNDEFINED.
            return entries.firstOrNull { newStatus?.lowercase(Locale.getDefault()) == it.value } ?: UNDEFINED
        }
    }
}
