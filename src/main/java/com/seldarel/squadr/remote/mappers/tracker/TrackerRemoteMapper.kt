/*
 * Converts tracker configurations one way, from the remote entity to the data entity, copying all
 * seven fields positionally in constructor order.
 */
package com.seldarel.squadr.remote.mappers.tracker

import co.seldarel.squadr.data.entities.tracker.TrackerDataEntity
import com.seldarel.squadr.remote.entities.tracker.TrackerRemoteEntity

fun TrackerRemoteEntity.toTrackerData(): TrackerDataEntity = TrackerDataEntity(
        id,
        isActive,
        trackerSecret,
        trackerClientId,
        trackerURI,
        image,
        notes
)

/**
 * The list form converts each element through toTrackerData.
 */
fun List<TrackerRemoteEntity>.toTrackerDataList(): List<TrackerDataEntity> = map { it.toTrackerData() }
