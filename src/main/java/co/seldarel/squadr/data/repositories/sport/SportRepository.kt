/*
 * Sends step records for the walk activity whose id is read from preferences. Both methods map
 * each domain entity with StepsDataMapper, call the data source on Dispatchers.Default and emit
 * its Boolean result once.
 */
package co.seldarel.squadr.data.repositories.sport

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.interfaces.SportDataSource
import co.seldarel.squadr.data.mappers.sport.StepsDataMapper
import co.seldarel.squadr.domain.entities.sport.steps.StepsDomainEntity
import co.seldarel.squadr.domain.interfaces.SportRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SportRepository(
    private val sportSource: SportDataSource,
    private val preferences: SQRPreferences
) : SportRepositorySource {
    /**
     * If space_activity_walk_id is missing or is not a String, an exception is thrown before the
     * data source is called. A failed upload result is rethrown by getOrThrow to the collector.
     */
    override fun saveSteps(steps: List<StepsDomainEntity>): Flow<Boolean> = flow {
        emit(sportSource.uploadSteps(
            preferences.all["space_activity_walk_id"] as? String ?: throw Exception("NullPointerException : walk activity id"),
            steps.map { no -> StepsDataMapper().toDataEntity(no) }).getOrThrow()
        )
    }.flowOn(Dispatchers.Default)

    /**
     * Uses the same preference key as saveSteps but goes through syncSteps instead of uploadSteps.
     */
    override fun syncSteps(steps: List<StepsDomainEntity>): Flow<Boolean> = flow {
        // An empty steps list is still sent, as an empty list, with the same activity id.
        emit(sportSource.syncSteps(
            preferences.all["space_activity_walk_id"] as? String ?: throw Exception("NullPointerException : walk activity id"),
            steps.map { no -> StepsDataMapper().toDataEntity(no) }).getOrThrow()
        )
    }.flowOn(Dispatchers.Default)
}
