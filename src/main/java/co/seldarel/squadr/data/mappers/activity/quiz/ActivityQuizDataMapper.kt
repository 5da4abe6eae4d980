/*
 * Builds the domain quiz from its data entity in one direction only, since this class defines
 * convert and nothing to map back. Answer data leaves the data layer only through the nested
 * answer mapper.
 */
package co.seldarel.squadr.data.mappers.activity.quiz

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.activity.quiz.ActivityQuizDataEntity
import co.seldarel.squadr.data.mappers.activity.quiz.answer.ActivityQuizAnswerDataMapper
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizDomainEntity

class ActivityQuizDataMapper : ViewModelType<ActivityQuizDataEntity, ActivityQuizDomainEntity> {
    /**
     * Answers map through
     * ActivityQuizAnswerDataMapper.convertAll, and the other fields copy unchanged.
     */
    override fun convert(input: ActivityQuizDataEntity): ActivityQuizDomainEntity {
        // A new ActivityQuizAnswerDataMapper is created per call, so converting many quizzes
        // allocates one answer mapper each.
        return ActivityQuizDomainEntity(
            id = input.id,
            image = input.image,
            question = input.question,
            description = input.description,
            points = input.points,
            remainingTime = input.remainingTime,
            isAnswered = input.isAnswered,
            correctAnswer = input.correctAnswer,
            urlAnswer = input.urlAnswer,
            type = input.type,
            answers = ActivityQuizAnswerDataMapper().convertAll(input.answers)
        )
    }
}
