/*
 * Converts tracker configuration records from the data layer to domain entities. The id is used
 * twice: it is copied as the id and passed to TrackerType.fromName to pick the type, so the type
 * depends entirely on the id string. The list variant maps each element in order.
 */
package co.seldarel.squadr.data.mappers.tracker

import co.seldarel.squadr.common.entities.TrackerType
import co.seldarel.squadr.data.entities.tracker.TrackerDataEntity
import co.seldarel.squadr.domain.entities.tracker.TrackerDomainEntity

fun TrackerDataEntity.toDomain(): TrackerDomainEntity {
    return TrackerDomainEntity(
            id = id,
            type = TrackerType.fromName(id),
            isActive = isActive,
            trackerSecret = trackerSecret,
            trackerClientId = trackerClientId,
            trackerURI = trackerURI,
            image = image,
            notes = notes
    )
}

fun List<TrackerDataEntity>.toDomainList(): List<TrackerDomainEntity> {
    return map { it.toDomain() }
}
