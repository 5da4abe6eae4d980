/*
 * Converts a remote activity into its data form in one direction only, handing nested missions to
 * MissionRemoteMapper and copying the other fields unchanged.
 */
package com.seldarel.squadr.remote.mappers.activity

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.activity.ActivityDataEntity

import com.seldarel.squadr.remote.entities.activity.ActivityRemoteEntity
import com.seldarel.squadr.remote.mappers.activity.mission.MissionRemoteMapper

class ActivityRemoteMapper : ViewModelType<ActivityRemoteEntity, ActivityDataEntity> {
    override fun convert(input: ActivityRemoteEntity): ActivityDataEntity = input.run {
        // When missions is null, no mapper is created and orEmpty below supplies an empty list.
        val missions = this.missions?.let { MissionRemoteMapper().mapAllToOutput(it) }
        ActivityDataEntity(
            id, type, image, value, missions.orEmpty()
        )
    }
}
