/*
 * Converts a user's stats summary between remote and data entities, handing the nested activity
 * list to UserActivityStatsRemoteMapper in each direction. Most arguments are positional, so their
 * order must follow the constructors' parameters.
 */
package com.seldarel.squadr.remote.mappers.user.stats

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserStatsDataEntity
import com.seldarel.squadr.remote.entities.user.UserStatsRemoteEntity
import com.seldarel.squadr.remote.mappers.user.stats.activity.UserActivityStatsRemoteMapper

class UserStatsRemoteMapper : ViewModelType2<UserStatsRemoteEntity, UserStatsDataEntity> {
    override fun toOutput(input: UserStatsRemoteEntity): UserStatsDataEntity = with(input) {
        // The data image is publicImage when present, otherwise image; a null activities list
        // stays null instead of becoming an empty list.
        UserStatsDataEntity(
                id,
                firstName,
                lastName,
                image = publicImage ?: image,
                teamId,
                teamName,
                totalPoints,
                isActivityPublic,
                boostedBy,
                isBoostable,
                activities = activities?.let { UserActivityStatsRemoteMapper().toUserActivityStatsDataList(it) },
                entityName = entityName)

    }

    /**
     * The single data image fills both image and publicImage, and each call creates a new activity
     * mapper for the nested list.
     */
    override fun toInput(output: UserStatsDataEntity): UserStatsRemoteEntity = with(output) {
        UserStatsRemoteEntity(
                id,
                firstName,
                lastName,
                image,
                publicImage = image,
                teamId,
                teamName,
                totalPoints,
                isActivityPublic,
                boostedBy,
                isBoostable,
                activities = activities?.let { UserActivityStatsRemoteMapper().toUserActivityStatsRemoteList(it) },
                entityName = entityName)
    }
}
