/*
 * Copies a distance unit domain entity's id, label id and code field for field into a presentation
 * entity through the ViewModelType convert contract.
 */
package co.seldarel.squadr.presentation.mappers.distanceUnit

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.domain.entities.distanceUnit.DistanceUnitDomainEntity
import co.seldarel.squadr.presentation.entities.distanceUnit.DistanceUnitPresentationEntity

class DistanceUnitPresentationMapper : ViewModelType<DistanceUnitDomainEntity, DistanceUnitPresentationEntity> {
    override fun convert(input: DistanceUnitDomainEntity): DistanceUnitPresentationEntity {
        return DistanceUnitPresentationEntity(
            id = input.id,
            labelId = input.labelId,
            code = input.code
        )
    }
}
