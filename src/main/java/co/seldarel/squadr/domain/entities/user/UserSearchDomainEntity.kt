/*
 * Compact user record for search results, with an optional image reference.
 */
package co.seldarel.squadr.domain.entities.user

data class UserSearchDomainEntity(
    val id: String,
    val fullName: String,
    val teamName: String,
    val image: String?
)
