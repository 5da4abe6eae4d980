/*
 * Sends an activity's step lists and GPS data to SportRemoteSource, converting data entities to
 * remote models before each call. A remote failure comes back as a failed Result, but the
 * conversion runs while building the call arguments, outside runCatching, so an exception from it
 * is thrown to the caller.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.entities.sport.SportGpsDataEntity
import co.seldarel.squadr.data.entities.sport.StepsDataEntity
import co.seldarel.squadr.data.interfaces.SportDataSource
import com.seldarel.squadr.remote.interfaces.SportRemoteSource
import com.seldarel.squadr.remote.mappers.sport.StepsRemoteMapper
import com.seldarel.squadr.remote.mappers.sport.gps.toRemote

class SportSource(private val remote: SportRemoteSource): SportDataSource {
    override suspend fun uploadSteps(
        activityId: String,
        steps: List<StepsDataEntity>
    ): Result<Boolean> {
        return remote.uploadSteps(activityId, StepsRemoteMapper().toRemoteList(steps)).runCatching {
            // it == true gives true only when the payload equals true; false or null becomes
            // false.
            getOrThrow().let { it == true }
        }
    }

    override suspend fun syncSteps(
        activityId: String,
        steps: List<StepsDataEntity>
    ): Result<Boolean> {
        // Same conversion as uploadSteps, but sent through the remote's updateSteps call.
        return remote.updateSteps(activityId, StepsRemoteMapper().toRemoteList(steps)).runCatching {
            getOrThrow().let { it == true }
        }
    }

    override suspend fun uploadGpsData(
        activityId: String,
        sportGps: SportGpsDataEntity
    ): Result<String> {
        return remote.uploadGps(activityId, sportGps.toRemote()).runCatching {
            // The String payload is passed through unchanged.
            getOrThrow()
        }
    }
}
