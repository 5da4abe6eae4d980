package co.seldarel.squadr.presentation.mappers.activity.quiz.answer

import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizAnswerPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager

/**
 * Maps an answered quiz for the result screen: the question, its explanation (the quiz
 * description) as the answer, the points it earned and whether the user was right.
 */
class ActivityQuizAnswerPresentationMapper(private val resourcesManager: ResourcesManager) {

    fun map(input: ActivityQuizDomainEntity): ActivityQuizAnswerPresentationEntity =
        ActivityQuizAnswerPresentationEntity(
            image = input.image,
            marquee = input.question,
            success = input.correctAnswer,
            points = resourcesManager.formatQuantityString(R.plurals.g, input.points, input.points),
            header = input.question,
            question = input.question,
            answer = input.description,
            urlAnswer = input.urlAnswer
        )
}
