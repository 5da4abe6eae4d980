/*
 * Converts per-user activity statistics between remote and data entities, copying six fields,
 * including the isHistoryEmpty flag, unchanged. It also offers the list conversions that
 * UserStatsRemoteMapper uses for the nested activities.
 */
package com.seldarel.squadr.remote.mappers.user.stats.activity

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserActivityStatsDataEntity
import com.seldarel.squadr.remote.entities.user.UserActivityStatsRemoteEntity

class UserActivityStatsRemoteMapper : ViewModelType2<UserActivityStatsRemoteEntity, UserActivityStatsDataEntity> {
    override fun toOutput(input: UserActivityStatsRemoteEntity): UserActivityStatsDataEntity = with(input) {
        UserActivityStatsDataEntity(
                id = id,
                type = type,
                points = points,
                value = value,
                title = title,
                isHistoryEmpty = isHistoryEmpty
        )
    }

    /**
     * Converts a whole list to data entities by delegating to mapAllToOutput inherited from
     * ViewModelType2.
     */
    fun toUserActivityStatsDataList(list : List<UserActivityStatsRemoteEntity>) : List<UserActivityStatsDataEntity> = mapAllToOutput(list)
    override fun toInput(output: UserActivityStatsDataEntity): UserActivityStatsRemoteEntity = with(output) {
        UserActivityStatsRemoteEntity(
                id = id,
                type = type,
                points = points,
                value = value,
                title = title,
                isHistoryEmpty = isHistoryEmpty
        )
    }
    /**
     * Reverse list conversion through mapAllToInput, used when UserStatsRemoteMapper.toInput
     * rebuilds the remote activity list.
     */
    fun toUserActivityStatsRemoteList(list : List<UserActivityStatsDataEntity>) : List<UserActivityStatsRemoteEntity> = mapAllToInput(list)
}
