/*
 * Immutable per-user stats snapshot holding profile, team, total points, boost data and a list of
 * activity stats.
 */
package co.seldarel.squadr.domain.entities.user

data class UserStatsDomainEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val image: String?,
    val teamId: String,
    val teamName: String,
    val totalPoints: Int,
    val isActivityPublic: Boolean,
    val boostedBy: List<String>,
    val isBoostable: Boolean,
    val activities: List<UserActivityStatsDomainEntity>?,
    val entityName: String?
)
