/*
 * Holds one user search result: id, full name, team name and optional image.
 */
package co.seldarel.squadr.data.entities.user

data class UserSearchDataEntity(
    val id: String,
    val fullName: String,
    val teamName: String,
    val image: String?
)
