/*
 * Keeps step data in a nullable state flow handed to the Google repository and exposes it to
 * callers as a non-null flow. It also routes outgoing steps to the sport repository's save call,
 * sync call or both. Call observeSteps before collecting getSteps if values should arrive.
 */
package co.seldarel.squadr.domain.usecases.sport

import co.seldarel.squadr.domain.entities.sport.steps.StepsSportDomainEntity
import co.seldarel.squadr.domain.interfaces.GoogleRepositorySource
import co.seldarel.squadr.domain.interfaces.SportRepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge

class SportUseCase(
    private val sportRepository: SportRepositorySource,
    private val googleRepository: GoogleRepositorySource
) {
    private val stepsState = MutableStateFlow<StepsSportDomainEntity?>(null)
    /**
     * The initial null is dropped, so collectors of getSteps receive nothing until a non-null
     * value is set in stepsState.
     */
    private val stepsFlow: Flow<StepsSportDomainEntity> = stepsState.filterNotNull()

    val isGoogleConnected: Boolean
        get() = googleRepository.isConnected()

    fun observeSteps() {
        googleRepository.bindStepsFlow(stepsState)
    }

    fun getSteps() = stepsFlow

    /**
     * Both lists non-empty: save, then run a sync for each value the save flow emits. Only manual
     * non-empty: sync only. Otherwise, including both empty: save alone.
     */
    fun sendSteps(steps: StepsSportDomainEntity) =
        if (steps.steps.isNotEmpty() && steps.manualSteps.isNotEmpty()) {
            sportRepository.saveSteps(steps.steps).flatMapMerge {
                sportRepository.syncSteps(steps.manualSteps)
            }
        } else if(steps.steps.isEmpty() && steps.manualSteps.isNotEmpty()) {
            sportRepository.syncSteps(steps.manualSteps)
        } else {
            sportRepository.saveSteps(steps.steps)
        }
}
