/*
 * Groups two separate step lists, both empty when not passed in.
 */
package co.seldarel.squadr.domain.entities.sport.steps

data class StepsSportDomainEntity(
        val steps: List<StepsDomainEntity> = listOf(),
        val manualSteps: List<StepsDomainEntity> = listOf()
)
