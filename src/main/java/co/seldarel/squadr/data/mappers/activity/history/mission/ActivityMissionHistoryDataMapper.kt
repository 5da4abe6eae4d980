/*
 * Converts mission history entries between data and domain form. Every field copies unchanged
 * except type: the data side stores the raw value and the domain side an ActivityType, so toOutput
 * parses with ActivityType.fromValue and toInput writes back ActivityType.value.
 */
package co.seldarel.squadr.data.mappers.activity.history.mission

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.activity.ActivityType
import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.history.ActivityMissionHistoryDataEntity
import co.seldarel.squadr.domain.entities.activity.history.ActivityMissionHistoryDomainEntity

class ActivityMissionHistoryDataMapper(private val preferences: SQRPreferences) :
    ViewModelType2<ActivityMissionHistoryDataEntity, ActivityMissionHistoryDomainEntity> {

    override fun toOutput(input: ActivityMissionHistoryDataEntity): ActivityMissionHistoryDomainEntity {
        // The type conversion is the only step here that depends on ActivityType; the remaining
        // nine fields copy as they are.
        return ActivityMissionHistoryDomainEntity(
            id = input.id,
            type = ActivityType.fromValue(input.type),
            name = input.name,
            date = input.date,
            points = input.points,
            isOneShot = input.isOneShot,
            goalProgress = input.goalProgress,
            isDuration = input.isDuration,
            goal = input.goal,
            isSucceeded = input.isSucceeded
        )
    }

    override fun toInput(output: ActivityMissionHistoryDomainEntity): ActivityMissionHistoryDataEntity {
        // A type survives a data-to-domain-to-data round trip only if value returns the same raw
        // value that fromValue read.
        return ActivityMissionHistoryDataEntity(
            id = output.id,
            type = output.type.value,
            name = output.name,
            date = output.date,
            points = output.points,
            isOneShot = output.isOneShot,
            goalProgress = output.goalProgress,
            isDuration = output.isDuration,
            goal = output.goal,
            isSucceeded = output.isSucceeded
        )
    }
}
