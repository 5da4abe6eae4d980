/*
 * Converts GPS history entries between remote and data forms. The remote date string is read with
 * parseDateTime and written back with Joda's ISO date-time formatter. Every other field is copied
 * as it is.
 */
package com.seldarel.squadr.remote.mappers.activity.history.gps

import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.activity.history.ActivityGpsHistoryDataEntity

import com.seldarel.squadr.remote.entities.activity.history.ActivityGpsHistoryRemoteEntity

import org.joda.time.format.ISODateTimeFormat

class ActivityGpsHistoryRemoteMapper :
    ViewModelType2<ActivityGpsHistoryRemoteEntity, ActivityGpsHistoryDataEntity> {

    override fun toOutput(input: ActivityGpsHistoryRemoteEntity): ActivityGpsHistoryDataEntity =
        input.run {
            ActivityGpsHistoryDataEntity(id, type, date.parseDateTime(), value, points)
        }

    override fun toInput(output: ActivityGpsHistoryDataEntity): ActivityGpsHistoryRemoteEntity =
        output.run {
            // ISODateTimeFormat.dateTime() writes the full date, the time with milliseconds, and
            // the zone offset.
            ActivityGpsHistoryRemoteEntity(
                id, type, date.toString(ISODateTimeFormat.dateTime()), value, points
            )
        }
}
