/*
 * Immutable record pairing string id, type and title with integer points and value.
 */
package co.seldarel.squadr.domain.entities.team

data class TeamActivityStatsDomainEntity(
    val id: String,
    val type: String,
    val points: Int,
    val value: Int,
    val title: String
)
