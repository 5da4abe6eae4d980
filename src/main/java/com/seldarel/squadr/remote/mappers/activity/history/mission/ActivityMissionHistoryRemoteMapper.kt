/*
 * Maps mission history entries between remote and data forms, copying each field positionally in
 * the same order both ways. Only the date changes shape: parseDateTime parses it on the way in,
 * and the date object's default toString renders it on the way out.
 */
package com.seldarel.squadr.remote.mappers.activity.history.mission

import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.history.ActivityMissionHistoryDataEntity

import com.seldarel.squadr.remote.entities.activity.history.ActivityMissionHistoryRemoteEntity

class ActivityMissionHistoryRemoteMapper :
    ViewModelType2<ActivityMissionHistoryRemoteEntity, ActivityMissionHistoryDataEntity> {

    override fun toOutput(input: ActivityMissionHistoryRemoteEntity): ActivityMissionHistoryDataEntity =
        input.run {
            ActivityMissionHistoryDataEntity(
                id,
                type,
                name,
                date.parseDateTime(),
                points,
                isOneShot,
                goalProgress,
                isDuration,
                goal,
                isSucceeded
            )
        }

    override fun toInput(output: ActivityMissionHistoryDataEntity): ActivityMissionHistoryRemoteEntity =
        output.run {
            // No explicit formatter is given here, unlike the GPS history mapper. The string
            // therefore takes whatever form the date type's toString produces, and a later read
            // depends on parseDateTime accepting that form.
            ActivityMissionHistoryRemoteEntity(
                id,
                type,
                name,
                date.toString(),
                points,
                isOneShot,
                goalProgress,
                isDuration,
                goal,
                isSucceeded
            )
        }
}
