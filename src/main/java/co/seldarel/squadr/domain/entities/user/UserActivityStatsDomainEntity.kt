/*
 * Immutable record of one activity's type, title, points, value and history flag.
 */
package co.seldarel.squadr.domain.entities.user

data class UserActivityStatsDomainEntity(
    val id: String,
    val type: String,
    val points: Int,
    val value: Int,
    val title: String,
    val isHistoryEmpty: Boolean
)
