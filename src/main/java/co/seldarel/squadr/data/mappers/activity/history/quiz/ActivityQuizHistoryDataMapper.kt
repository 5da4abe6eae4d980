/*
 * Copies all five quiz history fields by name between data and domain entities; the shape matches
 * the GPS history mapper, and type is not converted.
 */
package co.seldarel.squadr.data.mappers.activity.history.quiz

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.history.ActivityQuizHistoryDataEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityQuizHistoryDomainEntity

class ActivityQuizHistoryDataMapper : ViewModelType2<ActivityQuizHistoryDataEntity, ActivityQuizHistoryDomainEntity> {
    override fun toOutput(input: ActivityQuizHistoryDataEntity): ActivityQuizHistoryDomainEntity {
        return ActivityQuizHistoryDomainEntity(
            id = input.id,
            type = input.type,
            date = input.date,
            value = input.value,
            points = input.points
        )
    }

    /**
     * Builds the data entity from the same five fields toOutput reads, so converting out and back
     * yields equal field values.
     */
    override fun toInput(output: ActivityQuizHistoryDomainEntity): ActivityQuizHistoryDataEntity {
        return ActivityQuizHistoryDataEntity(
            id = output.id,
            type = output.type,
            date = output.date,
            value = output.value,
            points = output.points
        )
    }
}
