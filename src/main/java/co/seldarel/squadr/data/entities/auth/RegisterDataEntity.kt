/*
 * Immutable holder of sign-up fields, compared by value; only groupId may be null.
 */
package co.seldarel.squadr.data.entities.auth

data class RegisterDataEntity(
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
