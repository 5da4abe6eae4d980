/*
 * Compact team row for search results; users and usersCount are already strings.
 */
package co.seldarel.squadr.presentation.entities.team

data class TeamSearchPresentationEntity(
    val id: String,
    val name: String,
    val isPrivate: Boolean,
    val image: String?,
    val users: String,
    val usersCount: String
)
