/*
 * Declares two step calls with identical signatures, each taking a list and emitting a Boolean.
 */
package co.seldarel.squadr.domain.interfaces

import co.seldarel.squadr.domain.entities.sport.steps.StepsDomainEntity
import kotlinx.coroutines.flow.Flow

interface SportRepositorySource {
    fun saveSteps(steps: List<StepsDomainEntity>): Flow<Boolean>
    fun syncSteps(steps: List<StepsDomainEntity>): Flow<Boolean>
}
