/*
 * Each time invoke runs, it emits the repository's current GPS session, or null when none exists,
 * into the given collector.
 */
package co.seldarel.squadr.data.repositories.sport

import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsDomainEntity
import kotlinx.coroutines.flow.FlowCollector

internal class SportGpsRepositoryCurrentSportGpsFlow(private val repository: SportGpsRepository) {
    suspend fun invoke(collector: FlowCollector<SportGpsDomainEntity?>) {
        collector.emit(repository.getCurrentGps())
    }
}
