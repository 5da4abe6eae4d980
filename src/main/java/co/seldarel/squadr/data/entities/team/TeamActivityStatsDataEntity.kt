/*
 * Immutable record of an id, type and title, each paired with two integer fields, points and
 * value.
 */
package co.seldarel.squadr.data.entities.team

data class TeamActivityStatsDataEntity(
    val id: String,
    val type: String,
    val points: Int,
    val value: Int,
    val title: String
)
