/*
 * Builds the remote form of a recorded GPS activity. Timestamps become strings, the first and last
 * path points become coordinate pairs, and pause and signal-loss records go through their own
 * mappers.
 */
package com.seldarel.squadr.remote.mappers.sport.gps

import co.seldarel.squadr.data.entities.sport.SportGpsDataEntity
import com.seldarel.squadr.remote.entities.sport.SportGpsRemoteEntity
import com.seldarel.squadr.remote.mappers.sport.gps.noSignal.SportGpsSignalLostRemoteMapper
import com.seldarel.squadr.remote.mappers.sport.gps.pause.SportGpsPauseRemoteMapper

fun SportGpsDataEntity.toRemote(): SportGpsRemoteEntity {
    return with(this) {
        // The start point is a [latitude, longitude] list for the first path entry. An empty path
        // gives [0.0, 0.0] instead of failing on index 0.
        val startLatlng =
            if (path.isNotEmpty()) listOf(path[0].latitude, path[0].longitude) else listOf(
                0.0,
                0.0
            )
        // The end point reads the last path entry, so a one-point path gives the same pair as the
        // start. An empty path again falls back to [0.0, 0.0].
        val endLatlng =
            if (path.isNotEmpty() && path.size > path.size - 1) listOf(
                path[path.size - 1].latitude,
                path[path.size - 1].longitude
            ) else listOf(0.0, 0.0)
        SportGpsRemoteEntity(
            startAt.toString(),
            endAt?.toString() ?: "",
            duration / 1000,
            distance,
            elevation,
            elevations.toRemote(),
            totalStep,
            polyline,
            startLatlng,
            endLatlng,
            SportGpsPauseRemoteMapper().toRemoteList(pauses),
            SportGpsSignalLostRemoteMapper().toRemoteList(stepsWhenGPSLost)
        )
    }
}
