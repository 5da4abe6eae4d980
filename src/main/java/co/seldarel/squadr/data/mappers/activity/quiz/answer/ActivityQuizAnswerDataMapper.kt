/*
 * Turns a quiz answer data entity into its domain entity, carrying only id and value across; list
 * conversion relies on convertAll from ViewModelType.
 */
package co.seldarel.squadr.data.mappers.activity.quiz.answer

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.activity.quiz.ActivityQuizAnswerDataEntity
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityQuizAnswerDomainEntity

class ActivityQuizAnswerDataMapper : ViewModelType<ActivityQuizAnswerDataEntity, ActivityQuizAnswerDomainEntity> {

    override fun convert(input: ActivityQuizAnswerDataEntity): ActivityQuizAnswerDomainEntity {
        return ActivityQuizAnswerDomainEntity(input.id, input.value)
    }

    /**
     * Lets callers pass a whole list; the per-item work is done by convert above.
     */
    fun mapList(list: List<ActivityQuizAnswerDataEntity>): List<ActivityQuizAnswerDomainEntity> {
        return convertAll(list)
    }
}
