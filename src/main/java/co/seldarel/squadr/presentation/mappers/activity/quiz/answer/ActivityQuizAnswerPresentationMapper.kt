package co.seldarel.squadr.presentation.mappers.activity.quiz.answer

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizDomainEntity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.activity.quiz.ActivityQuizAnswerPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager

/**
 * An answered quiz as its result screen shows it: the description is the marquee and the answers
 * the server sends back are the answer text, one a line.
 */
class ActivityQuizAnswerPresentationMapper(private val resourcesManager: ResourcesManager) : ViewModelType<ActivityQuizDomainEntity, ActivityQuizAnswerPresentationEntity> {

    override fun convert(input: ActivityQuizDomainEntity): ActivityQuizAnswerPresentationEntity {
        return ActivityQuizAnswerPresentationEntity(
                input.image,
                input.description,
                input.correctAnswer,
                resourcesManager.formatQuantityString(R.plurals.g, input.points, input.points),
                input.question,
                input.question,
                input.answers.joinToString("\n") { it.value },
                input.urlAnswer
        )
    }

    fun map(input: ActivityQuizDomainEntity): ActivityQuizAnswerPresentationEntity {
        return convert(input)
    }
}
