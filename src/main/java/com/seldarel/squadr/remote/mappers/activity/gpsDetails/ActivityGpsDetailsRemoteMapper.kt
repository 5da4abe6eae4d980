/*
 * Maps an activity's GPS details between remote and data entities in both directions. Reading
 * turns a null trace or polyline into an empty value and floors the elevation to an integer.
 * Writing widens the elevation back to a double, so any fractional part is lost on a round trip.
 */
package com.seldarel.squadr.remote.mappers.activity.gpsDetails

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.ActivityGpsDetailsDataEntity

import com.seldarel.squadr.remote.entities.activity.ActivityGpsDetailsRemoteEntity
import com.seldarel.squadr.remote.mappers.sport.gps.location.SportGpsLocationRemoteMapper

class ActivityGpsDetailsRemoteMapper :
    ViewModelType2<ActivityGpsDetailsRemoteEntity, ActivityGpsDetailsDataEntity> {

    override fun toOutput(input: ActivityGpsDetailsRemoteEntity): ActivityGpsDetailsDataEntity =
        input.run {
            // A null trace skips SportGpsLocationRemoteMapper entirely.
            val gpsTraceData =
                gpsTrace?.let { SportGpsLocationRemoteMapper().toDataList(it) }
            // Elevation is floored, not rounded, so 12.7 becomes 12 and -0.5 becomes -1.
            ActivityGpsDetailsDataEntity(
                type = type,
                points = points,
                distance = distance,
                duration = duration,
                elevation = Math.floor(elevation.toDouble()).toInt(),
                speed = speed,
                gpsTrace = gpsTraceData.orEmpty(),
                polyline = polyline.orEmpty()
            )
        }


    override fun toInput(output: ActivityGpsDetailsDataEntity): ActivityGpsDetailsRemoteEntity =
        output.run {
            ActivityGpsDetailsRemoteEntity(
                type,
                points,
                distance,
                duration,
                elevation.toDouble(),
                speed,
                SportGpsLocationRemoteMapper().toRemoteList(gpsTrace),
                polyline
            )
        }
}
