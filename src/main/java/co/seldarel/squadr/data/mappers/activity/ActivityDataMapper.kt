/*
 * Turns an activity data entity into its domain form: id, type, image and value copy across
 * unchanged, while the missions list goes through MissionDataMapper.
 */
package co.seldarel.squadr.data.mappers.activity

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.activity.ActivityDataEntity
import co.seldarel.squadr.data.mappers.activity.mission.MissionDataMapper
import co.seldarel.squadr.domain.entities.activity.ActivityDomainEntity

class ActivityDataMapper(private val preferences: SQRPreferences) :
    ViewModelType<ActivityDataEntity, ActivityDomainEntity> {

    override fun convert(input: ActivityDataEntity): ActivityDomainEntity {
        // A new MissionDataMapper is built on every convert call; it has no fields, so this costs
        // only an allocation.
        return ActivityDomainEntity(
            id = input.id,
            type = input.type,
            image = input.image,
            value = input.value,
            missions = MissionDataMapper().mapAllToOutput(input.missions)
        )
    }
}
