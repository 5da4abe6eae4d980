/*
 * Maps missions between remote and data forms in both directions. ActivityRemoteMapper creates an
 * instance of this mapper for each activity it converts and uses it to map that activity's mission
 * list.
 */
package com.seldarel.squadr.remote.mappers.activity.mission

import co.seldarel.squadr.common.entities.activity.MissionType
import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.MissionDataEntity

import com.seldarel.squadr.remote.entities.activity.MissionRemoteEntity

class MissionRemoteMapper :
    ViewModelType2<MissionRemoteEntity, MissionDataEntity> {

    override fun toOutput(input: MissionRemoteEntity): MissionDataEntity {
        return input.run {
            // The raw type becomes a MissionType here and goes back out through its value in
            // toInput; an unknown raw value is handled by fromValue.
            MissionDataEntity(
                MissionType.fromValue(type),
                isOneShot,
                goalProgress,
                isDuration,
                goal,
                remainingDuration,
                points,
                isSucceeded
            )
        }
    }

    /**
     * Only the type changes shape here. The other seven values are copied positionally, so if
     * either constructor reorders its parameters, fields of the same type, such as goal and
     * goalProgress, could swap without a compile error.
     */
    override fun toInput(output: MissionDataEntity): MissionRemoteEntity {
        return output.run {
            MissionRemoteEntity(
                type.value,
                isOneShot,
                goalProgress,
                isDuration,
                goal,
                remainingDuration,
                points,
                isSucceeded
            )
        }
    }
}
