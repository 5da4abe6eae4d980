/*
 * Exact, case-sensitive lookup of quiz type strings; lowercase "single" falls back to UNKNOWN.
 */
package co.seldarel.squadr.common.entities.activity

enum class QuizType(val value: String) {
    SINGLE("SINGLE"),
    MULTIPLE("MULTIPLE"),
    TEXT("TEXT"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromValue(value: String) = values().find { it.value == value } ?: UNKNOWN
    }
}
