/*
 * Declares suspend calls that upload or update step lists for an activity and upload GPS data. The
 * step calls yield a Boolean and the GPS upload yields a String.
 */
package com.seldarel.squadr.remote.interfaces

import com.seldarel.squadr.remote.entities.sport.SportGpsRemoteEntity
import com.seldarel.squadr.remote.entities.sport.StepsRemoteEntity

interface SportRemoteSource {

    suspend fun uploadSteps(activityId: String, steps: List<StepsRemoteEntity>): Result<Boolean>

    suspend fun updateSteps(activityId: String, steps: List<StepsRemoteEntity>): Result<Boolean>

    suspend fun uploadGps(activityId: String, sportGps: SportGpsRemoteEntity): Result<String>
}
