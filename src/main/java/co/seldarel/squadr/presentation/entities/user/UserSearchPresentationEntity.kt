/*
 * Value-compared search result row; image may be null.
 */
package co.seldarel.squadr.presentation.entities.user

data class UserSearchPresentationEntity(
    val id: String,
    val fullName: String,
    val teamName: String,
    val image: String?
)
