/*
 * Maps a quiz history entry onto the mission history presentation entity, so both kinds of entry
 * can share one list. The date uses the "E dd/MM" pattern, and the description is the entry's raw
 * value.
 */
package co.seldarel.squadr.presentation.mappers.activity.history.quiz

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.domain.entities.activity.history.ActivityQuizHistoryDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.activity.history.ActivityMissionHistoryPresentationEntity
import co.seldarel.squadr.presentation.formatDate
import co.seldarel.squadr.presentation.utils.ResourcesManager

class ActivityQuizHistoryPresentationMapper(private val resourcesManager: ResourcesManager, private val showDetails: Boolean) : ViewModelType<ActivityQuizHistoryDomainEntity, ActivityMissionHistoryPresentationEntity> {
    override fun convert(input: ActivityQuizHistoryDomainEntity): ActivityMissionHistoryPresentationEntity {
        return input.let {
            // The arguments are positional. Points are blank for zero or negative values,
            // showDetails comes from the constructor, and succeeded is always true.
            ActivityMissionHistoryPresentationEntity(
                    it.id,
                    it.date.toDate().formatDate("E dd/MM", resourcesManager.locale),
                    it.value,
                    if (it.points > 0) resourcesManager.formatQuantityString(R.plurals.g, it.points, it.points) else "",
                    showDetails,
                    true
            )
        }
    }
}
