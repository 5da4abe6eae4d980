/*
 * Immutable record of one space's team-size limit, enabled feature names and boost settings,
 * compared by value.
 */
package co.seldarel.squadr.data.entities.environment

data class SpaceDataEntity(
    val id: String,
    val membersInTeamMax: Int,
    val features: List<String>,
    val boostDuration: Int,
    val boostPercentage: Int,
    val maxReceivedBoosts: Int
)
