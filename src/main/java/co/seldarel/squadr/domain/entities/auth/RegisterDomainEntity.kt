/*
 * Holds the fields of a registration request as immutable values, where only groupId may be null.
 */
package co.seldarel.squadr.domain.entities.auth

data class RegisterDomainEntity(
    val email: String,
    val password: String,
    val passwordConfirmation: String,
    val firstName: String,
    val lastName: String,
    val spaceId: String,
    val groupId: String?,
    val languageCode: String,
    val consentDataShare: Boolean
)
