/*
 * Describes one mission step with its index, goal text, progression and objective.
 */
package co.seldarel.squadr.domain.entities.challenge

data class MissionSolidaryStepDomainEntity(
    val index: Int,
    val goal: String,
    val progression: Int,
    val objective: Int
)
