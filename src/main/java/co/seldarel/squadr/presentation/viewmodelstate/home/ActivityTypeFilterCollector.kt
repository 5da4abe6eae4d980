/*
 * Takes each emitted activity list, drops activities whose type resolves to UNKNOWN, MISSION,
 * QUIZ, BONUS or MEDIA, and forwards the rest to the wrapped collector.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.domain.entities.activity.ActivityDomainEntity
import kotlinx.coroutines.flow.FlowCollector

class ActivityTypeFilterCollector(private val collector: FlowCollector<List<ActivityDomainEntity>>) : FlowCollector<List<ActivityDomainEntity>> {

    override suspend fun emit(value: List<ActivityDomainEntity>) {
        val collection = value
            .filter { activity ->
                val activityType = ActivityType.fromValue(activity.type)
                // A list holding four activities, one QUIZ and one MEDIA, forwards two; an empty
                // list is still forwarded, as empty.
                activityType != ActivityType.UNKNOWN &&
                    activityType != ActivityType.MISSION &&
                    activityType != ActivityType.QUIZ &&
                    activityType != ActivityType.BONUS &&
                    activityType != ActivityType.MEDIA
            }
        collector.emit(collection)
    }
}
