/*
 * Maps fetched activities to presentation entities using the model's preferences and resources,
 * then replaces the model's activities with them.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.domain.entities.activity.ActivityDomainEntity
import co.seldarel.squadr.presentation.mappers.activity.toActivityPresentationEntities

private class ReplaceActivitiesHandler(
    private val model: HomeStateViewModel
) : (List<ActivityDomainEntity>) -> Unit {

    override fun invoke(result: List<ActivityDomainEntity>) {
        replaceActivities(result)
    }

    private fun replaceActivities(result: List<ActivityDomainEntity>) {
        val news = result.toActivityPresentationEntities(model.preferences, model.resourcesManager)
        // Clearing before adding means the list holds only this result, not a merge with earlier
        // loads; updateActivityList then runs with false.
        model.activities.clear()
        model.activities.addAll(news)
        model.updateActivityList(false)
    }
}
