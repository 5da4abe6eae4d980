/*
 * Pairs a language code with its display name as a value.
 */
package co.seldarel.squadr.domain.entities.language

data class LanguageDomainEntity(
    val code: String,
    val name: String
)
