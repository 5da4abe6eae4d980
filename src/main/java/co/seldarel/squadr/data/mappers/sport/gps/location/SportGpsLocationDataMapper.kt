/*
 * Converts GPS track points between the data and domain layers in both directions, with list
 * helpers for each direction.
 */
package co.seldarel.squadr.data.mappers.sport.gps.location

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.sport.SportGpsLocationDataEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsLocationDomainEntity

class SportGpsLocationDataMapper :
    ViewModelType2<SportGpsLocationDataEntity, SportGpsLocationDomainEntity> {

    /**
     * The data side stores no distance, speed, path type or bearing, so these come back as zero or
     * an empty string.
     */
    override fun toOutput(input: SportGpsLocationDataEntity): SportGpsLocationDomainEntity {
        // Elevation widens from Int to Double without loss.
        return SportGpsLocationDomainEntity(
            time = input.time,
            latitude = input.latitude,
            longitude = input.longitude,
            altitude = input.elevation.toDouble(),
            distance = 0.0,
            speed = 0.0,
            pathType = "",
            bearing = 0.0f
        )
    }

    /**
     * Data to domain for a whole list, through mapAllToOutput.
     */
    fun mapListToDomainEntity(list: List<SportGpsLocationDataEntity>): List<SportGpsLocationDomainEntity> {
        return this.mapAllToOutput(list)
    }

    /**
     * Altitude is truncated toward zero, so 123.9 is stored as 123, and distance, speed, pathType
     * and bearing are dropped.
     */
    override fun toInput(output: SportGpsLocationDomainEntity): SportGpsLocationDataEntity {
        return SportGpsLocationDataEntity(
            latitude = output.latitude,
            longitude = output.longitude,
            elevation = output.altitude.toInt(),
            time = output.time
        )
    }

    /**
     * Used by toSportGpsDataEntity for the path.
     */
    fun mapListToDataEntity(list: List<SportGpsLocationDomainEntity>): List<SportGpsLocationDataEntity> {
        return this.mapAllToInput(list)
    }
}
