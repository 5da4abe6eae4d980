/*
 * Immutable user profile holding name parts, a separate full name, team, points and boost fields;
 * email, photo, language, team id and entity id may be null, while team name may not.
 */
package co.seldarel.squadr.domain.entities.user

data class UserDomainEntity(
    val id: String,
    val email: String?,
    val photoURL: String?,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val isActivityPublic: Boolean,
    val boostCount: Int,
    val isBoostable: Boolean,
    val isCaptain: Boolean,
    val languageCode: String?,
    val teamId: String?,
    val teamName: String,
    val points: Int,
    val entityId: String?
)
