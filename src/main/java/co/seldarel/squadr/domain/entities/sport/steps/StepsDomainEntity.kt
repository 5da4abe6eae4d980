/*
 * Immutable record pairing a string start time with a step count.
 */
package co.seldarel.squadr.domain.entities.sport.steps

data class StepsDomainEntity(
        val startTime: String,
        val steps: Int
)
