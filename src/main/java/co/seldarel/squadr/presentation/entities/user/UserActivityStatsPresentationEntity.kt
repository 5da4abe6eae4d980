/*
 * Immutable display row for one user activity statistic, compared by value.
 */
package co.seldarel.squadr.presentation.entities.user

data class UserActivityStatsPresentationEntity(
    val id: String,
    val type: String,
    val points: Int,
    val value: String,
    val title: String,
    val isHistoryEmpty: Boolean
)
