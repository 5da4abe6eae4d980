/*
 * Maps single activity stats entries between data and domain form. It also wraps the list helpers
 * inherited from ViewModelType2 under the names that UserStatsDataMapper calls. All six fields,
 * including isHistoryEmpty, are copied one to one with no checks, so the two directions are exact
 * inverses.
 */
package co.seldarel.squadr.data.mappers.user.stats.activity

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.user.UserActivityStatsDataEntity
import co.seldarel.squadr.domain.entities.user.UserActivityStatsDomainEntity

class UserActivityStatsDataMapper :
    ViewModelType2<UserActivityStatsDataEntity, UserActivityStatsDomainEntity> {

    override fun toOutput(input: UserActivityStatsDataEntity): UserActivityStatsDomainEntity {
        return UserActivityStatsDomainEntity(
            id = input.id,
            type = input.type,
            points = input.points,
            value = input.value,
            title = input.title,
            isHistoryEmpty = input.isHistoryEmpty,
        )
    }

    /**
     * This is the entry point UserStatsDataMapper calls for data-to-domain lists, and it only
     * forwards to mapAllToOutput from ViewModelType2.
     */
    fun toDomainList(list: List<UserActivityStatsDataEntity>): List<UserActivityStatsDomainEntity> {
        return mapAllToOutput(list)
    }

    override fun toInput(output: UserActivityStatsDomainEntity): UserActivityStatsDataEntity {
        return UserActivityStatsDataEntity(
            id = output.id,
            type = output.type,
            points = output.points,
            value = output.value,
            title = output.title,
            isHistoryEmpty = output.isHistoryEmpty,
        )
    }

    /**
     * This is the counterpart used by UserStatsDataMapper.toInput, and it forwards to
     * mapAllToInput.
     */
    fun toDataList(list: List<UserActivityStatsDomainEntity>): List<UserActivityStatsDataEntity> {
        return mapAllToInput(list)
    }
}
