/*
 * Converts the pause intervals of a GPS activity between data and remote forms. Start and end are
 * date-time objects in the data form and strings remotely, and the activity mapper uses
 * toRemoteList.
 */
package com.seldarel.squadr.remote.mappers.sport.gps.pause

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.sport.SportGpsPauseDataEntity
import com.seldarel.squadr.remote.entities.sport.SportGpsPauseRemoteEntity

class SportGpsPauseRemoteMapper : ViewModelType2<SportGpsPauseRemoteEntity, SportGpsPauseDataEntity> {
    override fun toInput(output: SportGpsPauseDataEntity): SportGpsPauseRemoteEntity {
        return with(output) {
            SportGpsPauseRemoteEntity(startAt.toString(), endAt.toString())
        }
    }

    override fun toOutput(input: SportGpsPauseRemoteEntity): SportGpsPauseDataEntity {
        return with(input) {
            // Unlike a signal-lost interval, a pause carries only its two bounds and no step
            // count.
            SportGpsPauseDataEntity(startAt.parseDateTime(), endAt.parseDateTime())
        }
    }

    fun toRemoteList(list: List<SportGpsPauseDataEntity>): List<SportGpsPauseRemoteEntity> =
        mapAllToInput(list)
}
