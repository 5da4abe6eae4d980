/*
 * Converts a home quiz data entity into its domain counterpart, copying every field without any
 * calculation or defaulting.
 */
package co.seldarel.squadr.data.mappers.activity.quiz.home

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.activity.quiz.ActivityHomeQuizDataEntity
import co.seldarel.squadr.domain.entities.activity.quiz.ActivityHomeQuizDomainEntity

class ActivityHomeQuizDataMapper : ViewModelType<ActivityHomeQuizDataEntity, ActivityHomeQuizDomainEntity> {

    override fun convert(input: ActivityHomeQuizDataEntity): ActivityHomeQuizDomainEntity {
        // Arguments are positional, so their order must match the domain constructor exactly;
        // swapping two fields of the same type, such as the flags, would still compile.
        return ActivityHomeQuizDomainEntity(
                input.id,
                input.image,
                input.question,
                input.points,
                input.remainingTime,
                input.isAnswered,
                input.correctAnswer
        )
    }

    /**
     * Delegates to convertAll from ViewModelType, which pairs with convert above.
     */
    fun mapList(list: List<ActivityHomeQuizDataEntity>): List<ActivityHomeQuizDomainEntity> {
        return convertAll(list)
    }
}
