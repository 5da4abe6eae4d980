/*
 * Converts spans of lost GPS signal, with their step counts, between data and domain layers by
 * copying startAt, endAt and steps.
 */
package co.seldarel.squadr.data.mappers.sport.gps.noSignal

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.sport.SportGpsSignalLostDataEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsSignalLostDomainEntity

class SportGpsSignalLostDataMapper :
    ViewModelType2<SportGpsSignalLostDataEntity, SportGpsSignalLostDomainEntity> {
    /**
     * Data to domain; all three fields are copied unchanged.
     */
    override fun toOutput(input: SportGpsSignalLostDataEntity): SportGpsSignalLostDomainEntity {
        return SportGpsSignalLostDomainEntity(
            startAt = input.startAt,
            endAt = input.endAt,
            steps = input.steps
        )
    }

    /**
     * Domain to data, the reverse of toOutput.
     */
    override fun toInput(output: SportGpsSignalLostDomainEntity): SportGpsSignalLostDataEntity {
        return SportGpsSignalLostDataEntity(
            startAt = output.startAt,
            endAt = output.endAt,
            steps = output.steps
        )
    }

    /**
     * Only the domain-to-data direction has a list helper, used by toSportGpsDataEntity.
     */
    fun mapListToDataEntity(list: List<SportGpsSignalLostDomainEntity>): List<SportGpsSignalLostDataEntity> =
        mapAllToInput(list)
}
