/*
 * Describes a user edit where every field is optional and defaults to null.
 */
package co.seldarel.squadr.domain.entities.user

data class UserEditDomainEntity(
    val firstName: String? = null,
    val lastName: String? = null,
    val isActivityPublic: Boolean? = null,
    val languageId: String? = null
)
