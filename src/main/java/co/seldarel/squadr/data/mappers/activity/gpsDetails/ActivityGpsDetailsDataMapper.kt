/*
 * Converts GPS activity details between data and domain form in both directions. Every scalar
 * field and the polyline copy across as they are; only gpsTrace changes shape, going through one
 * of SportGpsLocationDataMapper's two list methods in each direction. A domain-to-data-to-domain
 * round trip therefore keeps every field exactly when those two list methods undo each other.
 */
package co.seldarel.squadr.data.mappers.activity.gpsDetails

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.ActivityGpsDetailsDataEntity
import co.seldarel.squadr.data.mappers.sport.gps.location.SportGpsLocationDataMapper
import co.seldarel.squadr.domain.entities.activity.ActivityGpsDetailsDomainEntity

class ActivityGpsDetailsDataMapper : ViewModelType2<ActivityGpsDetailsDataEntity, ActivityGpsDetailsDomainEntity> {
    /**
     * Only the gpsTrace list needs its own mapper.
     */
    override fun toOutput(input: ActivityGpsDetailsDataEntity): ActivityGpsDetailsDomainEntity {
        // A fresh SportGpsLocationDataMapper is created per call, and this class has no fields, so
        // it keeps no state between conversions.
        return ActivityGpsDetailsDomainEntity(
            type = input.type,
            points = input.points,
            distance = input.distance,
            duration = input.duration,
            elevation = input.elevation,
            speed = input.speed,
            gpsTrace = SportGpsLocationDataMapper().mapListToDomainEntity(input.gpsTrace),
            polyline = input.polyline
        )
    }

    /**
     * Sends gpsTrace back through mapListToDataEntity, the reverse of toOutput.
     */
    override fun toInput(output: ActivityGpsDetailsDomainEntity): ActivityGpsDetailsDataEntity {
        return ActivityGpsDetailsDataEntity(
            type = output.type,
            points = output.points,
            distance = output.distance,
            duration = output.duration,
            elevation = output.elevation,
            speed = output.speed,
            gpsTrace = SportGpsLocationDataMapper().mapListToDataEntity(output.gpsTrace),
            polyline = output.polyline
        )
    }
}
