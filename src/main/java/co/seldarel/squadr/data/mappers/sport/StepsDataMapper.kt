/*
 * Converts step records between the data and domain layers in both directions, copying the start
 * time and step count.
 */
package co.seldarel.squadr.data.mappers.sport

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.sport.StepsDataEntity
import co.seldarel.squadr.domain.entities.sport.steps.StepsDomainEntity

/**
 * Implements ViewModelType, whose convert gives the data-to-domain direction.
 */
class StepsDataMapper : ViewModelType<StepsDataEntity, StepsDomainEntity> {
    override fun convert(input: StepsDataEntity): StepsDomainEntity {
        return StepsDomainEntity(
            startTime = input.startTime,
            steps = input.steps
        )
    }

    /**
     * Reverse direction, outside the interface.
     */
    fun toDataEntity(input: StepsDomainEntity): StepsDataEntity {
        return StepsDataEntity(
            startTime = input.startTime,
            steps = input.steps
        )
    }

    /**
     * Hands the whole list to convertAll, which comes from ViewModelType.
     */
    fun mapListToDomain(list: List<StepsDataEntity>): List<StepsDomainEntity> =
        convertAll(list)
}
