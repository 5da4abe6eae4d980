/*
 * Holds a language code and its display name as an immutable value.
 */
package co.seldarel.squadr.data.entities.environment

data class LanguageDataEntity(
    val code: String,
    val name: String
)
