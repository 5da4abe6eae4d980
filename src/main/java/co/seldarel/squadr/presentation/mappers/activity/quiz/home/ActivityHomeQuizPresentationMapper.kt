/*
 * Turns home-screen quiz domain entities into display rows. The question becomes the description.
 * Remaining seconds go through the shared formatRemainingTime helper, so a null time becomes an
 * empty text. The answered and correct flags are copied unchanged.
 */
package co.seldarel.squadr.presentation.mappers.activity.quiz.home

import co.seldarel.squadr.domain.entities.activity.quiz.ActivityHomeQuizDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityHomeQuizPresentationEntity
import co.seldarel.squadr.presentation.mappers.activity.quiz.formatRemainingTime
import co.seldarel.squadr.presentation.utils.ResourcesManager

/**
 * Maps the home screen's quizzes, keeping their order.
 */
class ActivityHomeQuizPresentationMapper(private val resourcesManager: ResourcesManager) {

    /**
     * input.points is passed twice to formatQuantityString: once to pick the plural form and once
     * as the format argument.
     */
    fun map(input: ActivityHomeQuizDomainEntity): ActivityHomeQuizPresentationEntity =
        ActivityHomeQuizPresentationEntity(
            id = input.id,
            image = input.image,
            description = input.question,
            remainingTime = input.remainingTime.formatRemainingTime(resourcesManager),
            points = resourcesManager.formatQuantityString(R.plurals.g, input.points, input.points),
            success = input.correctAnswer,
            isAnswered = input.isAnswered
        )

    fun mapList(input: List<ActivityHomeQuizDomainEntity>): List<ActivityHomeQuizPresentationEntity> = input.map { map(it) }
}
