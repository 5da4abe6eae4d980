package co.seldarel.squadr.presentation.mappers.sport.sportGpsLocation

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsLocationDomainEntity
import co.seldarel.squadr.presentation.entities.sport.SportGpsLocationPresentationEntity
import org.joda.time.DateTime

class SportGpsLocationPresentationMapper: ViewModelType2<SportGpsLocationDomainEntity, SportGpsLocationPresentationEntity> {
    /**
     * Only position, path type and bearing are carried over; time, altitude, distance and speed
     * are dropped.
     */
    override fun toOutput(input: SportGpsLocationDomainEntity): SportGpsLocationPresentationEntity {
        return SportGpsLocationPresentationEntity(
            latitude = input.latitude,
            longitude = input.longitude,
            pathType = input.pathType,
            bearing = input.bearing
        )
    }

    fun toPresentationList(list: List<SportGpsLocationDomainEntity>): List<SportGpsLocationPresentationEntity> {
        return mapAllToOutput(list)
    }

    /**
     * The presentation entity has no time, altitude, distance or speed, so a round trip stamps the
     * current time and zeros those fields.
     */
    override fun toInput(output: SportGpsLocationPresentationEntity): SportGpsLocationDomainEntity {
        return SportGpsLocationDomainEntity(
            time = DateTime(),
            latitude = output.latitude,
            longitude = output.longitude,
            bearing = output.bearing,
            pathType = output.pathType,
            altitude = 0.0,
            distance = 0.0,
            speed = 0.0
        )
    }
}
