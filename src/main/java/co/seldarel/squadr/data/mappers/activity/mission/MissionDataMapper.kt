/*
 * Converts single missions between data and domain form, copying all eight fields by name in each
 * direction with no conversion, so toInput undoes toOutput exactly.
 */
package co.seldarel.squadr.data.mappers.activity.mission

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.MissionDataEntity
import co.seldarel.squadr.domain.entities.activity.MissionDomainEntity

class MissionDataMapper : ViewModelType2<MissionDataEntity, MissionDomainEntity> {
    /**
     * ActivityDataMapper uses this through mapAllToOutput to map an activity's missions.
     */
    override fun toOutput(input: MissionDataEntity): MissionDomainEntity {
        // Type copies as is here, while ActivityMissionHistoryDataMapper parses its type through
        // ActivityType.
        return MissionDomainEntity(
            type = input.type,
            isOneShot = input.isOneShot,
            goalProgress = input.goalProgress,
            isDuration = input.isDuration,
            goal = input.goal,
            remainingDuration = input.remainingDuration,
            points = input.points,
            isSucceeded = input.isSucceeded
        )
    }

    override fun toInput(output: MissionDomainEntity): MissionDataEntity {
        // Compared with mission history entries, missions carry remainingDuration but no id, name
        // or date.
        return MissionDataEntity(
            type = output.type,
            isOneShot = output.isOneShot,
            goalProgress = output.goalProgress,
            isDuration = output.isDuration,
            goal = output.goal,
            remainingDuration = output.remainingDuration,
            points = output.points,
            isSucceeded = output.isSucceeded
        )
    }
}
