/*
 * Converts step records between data and remote forms in both directions. toRemoteList applies the
 * data-to-remote direction to a whole list through the interface's mapAllToInput helper.
 */
package com.seldarel.squadr.remote.mappers.sport

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.sport.StepsDataEntity
import com.seldarel.squadr.remote.entities.sport.StepsRemoteEntity

class StepsRemoteMapper : ViewModelType2<StepsRemoteEntity, StepsDataEntity> {
    override fun toInput(output: StepsDataEntity): StepsRemoteEntity {
        return with(output) {
            StepsRemoteEntity(steps, startTime)
        }
    }

    override fun toOutput(input: StepsRemoteEntity): StepsDataEntity {
        return with(input) {
            StepsDataEntity(time, steps)
        }
    }

    fun toRemoteList(list: List<StepsDataEntity>): List<StepsRemoteEntity> =
        mapAllToInput(list)
}
