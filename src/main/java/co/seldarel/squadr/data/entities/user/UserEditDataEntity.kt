/*
 * Carries user edit values; each of its four fields may be null.
 */
package co.seldarel.squadr.data.entities.user

data class UserEditDataEntity(
    val firstName: String?,
    val lastName: String?,
    val isActivityPublic: Boolean?,
    val languageId: String?
)
