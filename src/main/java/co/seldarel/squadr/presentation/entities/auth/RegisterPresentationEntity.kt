/*
 * Mutable registration form data: every field except languageCode can be reassigned after
 * creation, and groupId may be null.
 */
package co.seldarel.squadr.presentation.entities.auth

data class RegisterPresentationEntity(
    var email: String,
    var password: String,
    var passwordConfirmation: String,
    var firstName: String,
    var lastName: String,
    var spaceId: String,
    var groupId: String?,
    val languageCode: String,
    var consentBasics: Boolean,
    var consentDataShare: Boolean,
)
