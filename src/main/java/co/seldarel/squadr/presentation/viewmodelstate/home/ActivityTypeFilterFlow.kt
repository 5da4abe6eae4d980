/*
 * Wraps an upstream flow so that every list it emits passes through ActivityTypeFilterCollector
 * before reaching the downstream collector; the upstream is collected only when collect is called
 * here.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.domain.entities.activity.ActivityDomainEntity
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivityTypeFilterFlow(private val flow : Flow<List<ActivityDomainEntity>>) : Flow<List<ActivityDomainEntity>> {

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<List<ActivityDomainEntity>>) {
        flow.collect(ActivityTypeFilterCollector(collector))
    }
}
