/*
 * Holds one user's stats with team, boost and activity data; activities and entityName may be
 * null, while boostedBy is always a list.
 */
package co.seldarel.squadr.data.entities.user

data class UserStatsDataEntity(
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
    val activities: List<UserActivityStatsDataEntity>?,
    val entityName: String?
)
