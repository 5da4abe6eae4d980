/*
 * Converts activity pause spans between data and domain layers in both directions, copying only
 * startAt and endAt.
 */
package co.seldarel.squadr.data.mappers.sport.gps.pause

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.sport.SportGpsPauseDataEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsPauseDomainEntity

class SportGpsPauseDataMapper : ViewModelType2<SportGpsPauseDataEntity, SportGpsPauseDomainEntity> {
    /**
     * Data to domain.
     */
    override fun toOutput(input: SportGpsPauseDataEntity): SportGpsPauseDomainEntity {
        return SportGpsPauseDomainEntity(
            startAt = input.startAt,
            endAt = input.endAt
        )
    }

    /**
     * Domain to data.
     */
    override fun toInput(output: SportGpsPauseDomainEntity): SportGpsPauseDataEntity {
        return SportGpsPauseDataEntity(
            startAt = output.startAt,
            endAt = output.endAt
        )
    }

    /**
     * List form of toInput, called by toSportGpsDataEntity for pauses.
     */
    fun mapListToDataEntity(list: List<SportGpsPauseDomainEntity>): List<SportGpsPauseDataEntity> =
        mapAllToInput(list)
}
