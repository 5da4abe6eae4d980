package co.seldarel.squadr.presentation.mappers.activity.quiz.home

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityHomeQuizDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityHomeQuizPresentationEntity
import co.seldarel.squadr.presentation.mappers.activity.quiz.formatRemainingTime
import co.seldarel.squadr.presentation.utils.ResourcesManager

/**
 * Domain-to-presentation mapper for the home quiz cards: the question is the card's text and the
 * points and time left are formatted here.
 */
class ActivityHomeQuizPresentationMapper(private val resourcesManager: ResourcesManager) : ViewModelType<ActivityHomeQuizDomainEntity, ActivityHomeQuizPresentationEntity> {

    override fun convert(input: ActivityHomeQuizDomainEntity): ActivityHomeQuizPresentationEntity {
        return ActivityHomeQuizPresentationEntity(
                input.id,
                input.image,
                input.question,
                formatRemainingTime(resourcesManager, input.remainingTime),
                resourcesManager.formatQuantityString(R.plurals.g, input.points, input.points),
                input.correctAnswer,
                input.isAnswered
        )
    }

    fun mapList(list: List<ActivityHomeQuizDomainEntity>): List<ActivityHomeQuizPresentationEntity> {
        return convertAll(list)
    }
}
