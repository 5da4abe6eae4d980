/*
 * Converts user stats records between their data-layer and domain-layer entity types, in both
 * directions, as an implementation of ViewModelType2. Each scalar field is copied across by name,
 * unchanged. The nested activity list is handed to UserActivityStatsDataMapper, so each of its
 * entries goes through that mapper's own conversion.
 */
package co.seldarel.squadr.data.mappers.user.stats

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserStatsDataEntity
import co.seldarel.squadr.data.mappers.user.stats.activity.UserActivityStatsDataMapper
import co.seldarel.squadr.domain.entities.user.UserStatsDomainEntity

class UserStatsDataMapper(private val preferences: SQRPreferences) :
    ViewModelType2<UserStatsDataEntity, UserStatsDomainEntity> {

    /**
     * A null activities list stays null rather than becoming empty. A non-null list is converted
     * by a new UserActivityStatsDataMapper that is created on each call.
     */
    override fun toOutput(input: UserStatsDataEntity): UserStatsDomainEntity {
        return UserStatsDomainEntity(
            id = input.id,
            firstName = input.firstName,
            lastName = input.lastName,
            image = input.image,
            teamId = input.teamId,
            teamName = input.teamName,
            totalPoints = input.totalPoints,
            isActivityPublic = input.isActivityPublic,
            boostedBy = input.boostedBy,
            isBoostable = input.isBoostable,
            activities = input.activities?.let { UserActivityStatsDataMapper().toDomainList(it) },
            entityName = input.entityName,
        )
    }

    /**
     * Mirrors toOutput, so a round trip keeps every field, and the activity list is converted back
     * through toDataList.
     */
    override fun toInput(output: UserStatsDomainEntity): UserStatsDataEntity {
        return UserStatsDataEntity(
            id = output.id,
            firstName = output.firstName,
            lastName = output.lastName,
            image = output.image,
            teamId = output.teamId,
            teamName = output.teamName,
            totalPoints = output.totalPoints,
            isActivityPublic = output.isActivityPublic,
            boostedBy = output.boostedBy,
            isBoostable = output.isBoostable,
            activities = output.activities?.let { UserActivityStatsDataMapper().toDataList(it) },
            entityName = output.entityName,
        )
    }
}
