/*
 * Converts single GPS track points between data and remote forms, with list versions of both
 * directions. Elevation is an integer in the data form and a double remotely, and time travels as
 * a string.
 */
package com.seldarel.squadr.remote.mappers.sport.gps.location

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.sport.SportGpsLocationDataEntity
import com.seldarel.squadr.remote.entities.sport.SportGpsLocationRemoteEntity
import kotlin.math.floor

class SportGpsLocationRemoteMapper : ViewModelType2<SportGpsLocationRemoteEntity, SportGpsLocationDataEntity> {
    override fun toInput(output: SportGpsLocationDataEntity): SportGpsLocationRemoteEntity {
        return with(output) {
            SportGpsLocationRemoteEntity(latitude, longitude, elevation.toDouble(), time.toString())
        }
    }

    override fun toOutput(input: SportGpsLocationRemoteEntity): SportGpsLocationDataEntity {
        return with(input) {
            // floor rounds toward negative infinity, so 12.7 becomes 12 and -0.5 becomes -1.
            // Fractional elevations from the server are lost, while whole values produced by
            // toInput come back unchanged.
            SportGpsLocationDataEntity(latitude, longitude, floor(elevation).toInt(), time.parseDateTime())
        }
    }

    fun toRemoteList(list: List<SportGpsLocationDataEntity>): List<SportGpsLocationRemoteEntity> =
        mapAllToInput(list)

    fun toDataList(list: List<SportGpsLocationRemoteEntity>): List<SportGpsLocationDataEntity> =
        mapAllToOutput(list)
}
