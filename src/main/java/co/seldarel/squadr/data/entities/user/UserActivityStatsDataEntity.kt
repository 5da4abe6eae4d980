/*
 * Holds one activity's type, points, value, title and an empty-history flag.
 */
package co.seldarel.squadr.data.entities.user

data class UserActivityStatsDataEntity(
    val id: String,
    val type: String,
    val points: Int,
    val value: Int,
    val title: String,
    val isHistoryEmpty: Boolean
)
