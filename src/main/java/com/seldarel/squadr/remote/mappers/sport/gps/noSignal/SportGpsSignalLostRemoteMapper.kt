/*
 * Converts intervals in which the GPS signal was lost, each with start, end and step count,
 * between data and remote forms. The activity mapper calls toRemoteList to send them with an
 * activity.
 */
package com.seldarel.squadr.remote.mappers.sport.gps.noSignal

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.sport.SportGpsSignalLostDataEntity
import com.seldarel.squadr.remote.entities.sport.SportGpsSignalLostRemoteEntity

class SportGpsSignalLostRemoteMapper : ViewModelType2<SportGpsSignalLostRemoteEntity, SportGpsSignalLostDataEntity> {
    override fun toInput(output: SportGpsSignalLostDataEntity): SportGpsSignalLostRemoteEntity {
        return with(output) {
            SportGpsSignalLostRemoteEntity(startAt.toString(), endAt.toString(), steps)
        }
    }

    override fun toOutput(input: SportGpsSignalLostRemoteEntity): SportGpsSignalLostDataEntity {
        return with(input) {
            // Both bounds are read with parseDateTime from strings, which toInput writes with
            // toString. The step count passes through unchanged.
            SportGpsSignalLostDataEntity(startAt.parseDateTime(), endAt.parseDateTime(), steps)
        }
    }

    fun toRemoteList(list: List<SportGpsSignalLostDataEntity>): List<SportGpsSignalLostRemoteEntity> =
        mapAllToInput(list)
}
