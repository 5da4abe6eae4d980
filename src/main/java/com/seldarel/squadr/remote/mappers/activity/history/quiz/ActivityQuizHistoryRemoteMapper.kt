/*
 * Converts quiz history entries between remote and data forms. The date is parsed on the way in
 * and written with its default toString on the way out, while id, type, value and points are
 * copied unchanged.
 */
package com.seldarel.squadr.remote.mappers.activity.history.quiz

import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.history.ActivityQuizHistoryDataEntity

import com.seldarel.squadr.remote.entities.activity.history.ActivityQuizHistoryRemoteEntity

class ActivityQuizHistoryRemoteMapper : ViewModelType2<ActivityQuizHistoryRemoteEntity, ActivityQuizHistoryDataEntity> {
    override fun toOutput(input: ActivityQuizHistoryRemoteEntity): ActivityQuizHistoryDataEntity = input.run {
        ActivityQuizHistoryDataEntity(
            id, type, date.parseDateTime(), value, points
        )
    }

    /**
     * The arguments are positional, so they must keep the remote constructor's order.
     */
    override fun toInput(output: ActivityQuizHistoryDataEntity): ActivityQuizHistoryRemoteEntity = output.run {
        ActivityQuizHistoryRemoteEntity(
            id, type, date.toString(), value, points
        )
    }
}
