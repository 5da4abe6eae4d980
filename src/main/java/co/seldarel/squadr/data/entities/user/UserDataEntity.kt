/*
 * Holds a user's profile, team, captain, boost and points fields; email, photo, languageCode,
 * teamId and entityId may be null.
 */
package co.seldarel.squadr.data.entities.user

data class UserDataEntity(
    val id: String,
    val email: String?,
    val photo: String?,
    val firstName: String,
    val lastName: String,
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
