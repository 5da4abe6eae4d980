/*
 * Copies each elevation statistic of a GPS activity into the remote entity in the same order. This
 * includes the global value, average, min, max, both cumulative totals and the raw samples.
 */
package com.seldarel.squadr.remote.mappers.sport.gps

import co.seldarel.squadr.data.entities.sport.SportGpsElevationDataEntity
import com.seldarel.squadr.remote.entities.sport.SportGpsElevationRemoteEntity

fun SportGpsElevationDataEntity.toRemote(): SportGpsElevationRemoteEntity {
    return with(this) {
        SportGpsElevationRemoteEntity(
            global,
            average,
            min,
            max,
            positiveCumulate,
            negativeCumulate,
            rawElevations
        )
    }
}
