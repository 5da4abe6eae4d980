/*
 * Carries a user's id, name and detail text, all as non-null strings.
 */
package co.seldarel.squadr.domain.entities.team

data class TeamInvitationUser(
    val id: String,
    val name: String,
    val detail: String
)
