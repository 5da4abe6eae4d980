/*
 * One indexed step of a mission, with its own goal and progression toward objective.
 */
package co.seldarel.squadr.data.entities.challenge

data class MissionSolidaryStepDataEntity(
    val index: Int,
    val goal: String,
    val progression: Int,
    val objective: Int
)
