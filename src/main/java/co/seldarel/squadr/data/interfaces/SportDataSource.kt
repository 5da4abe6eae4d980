/*
 * Declares uploads of GPS data and steps under an activityId. syncSteps and uploadSteps share one
 * signature, while uploadGpsData returns a String instead of a Boolean.
 */
package co.seldarel.squadr.data.interfaces

import co.seldarel.squadr.data.entities.sport.SportGpsDataEntity
import co.seldarel.squadr.data.entities.sport.StepsDataEntity

interface SportDataSource {
    suspend fun uploadGpsData(
        activityId: String,
        sportGps: SportGpsDataEntity
    ): Result<String>

    suspend fun syncSteps(
        activityId: String,
        steps: List<StepsDataEntity>
    ): Result<Boolean>

    suspend fun uploadSteps(
        activityId: String,
        steps: List<StepsDataEntity>
    ): Result<Boolean>
}
