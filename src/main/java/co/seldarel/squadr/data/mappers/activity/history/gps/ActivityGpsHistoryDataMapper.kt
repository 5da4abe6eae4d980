/*
 * Copies all five GPS history fields by name between data and domain entities, in each direction,
 * with no conversion.
 */
package co.seldarel.squadr.data.mappers.activity.history.gps

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.history.ActivityGpsHistoryDataEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityGpsHistoryDomainEntity

class ActivityGpsHistoryDataMapper : ViewModelType2<ActivityGpsHistoryDataEntity, ActivityGpsHistoryDomainEntity> {
    /**
     * Type passes through untouched here, unlike the mission history mapper, which converts it
     * through ActivityType.
     */
    override fun toOutput(input: ActivityGpsHistoryDataEntity): ActivityGpsHistoryDomainEntity {
        return ActivityGpsHistoryDomainEntity(
            id = input.id,
            type = input.type,
            date = input.date,
            value = input.value,
            points = input.points
        )
    }

    /**
     * Exact inverse of toOutput, since no field is transformed on either side.
     */
    override fun toInput(output: ActivityGpsHistoryDomainEntity): ActivityGpsHistoryDataEntity {
        return ActivityGpsHistoryDataEntity(
            id = output.id,
            type = output.type,
            date = output.date,
            value = output.value,
            points = output.points
        )
    }
}
