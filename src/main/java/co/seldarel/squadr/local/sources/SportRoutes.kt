/*
 * Answers sport uploads with immediate successes, with no asset reads and no stored state; step
 * lists, even empty ones, are accepted as they are.
 */
package co.seldarel.squadr.local.sources

import com.seldarel.squadr.remote.entities.sport.SportGpsRemoteEntity
import com.seldarel.squadr.remote.entities.sport.StepsRemoteEntity
import com.seldarel.squadr.remote.interfaces.SportRemoteSource

class SportRoutes: SportRemoteSource {

    override suspend fun uploadSteps(
        activityId: String,
        steps: List<StepsRemoteEntity>
    ): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun updateSteps(
        activityId: String,
        steps: List<StepsRemoteEntity>
    ): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun uploadGps(
        activityId: String,
        sportGps: SportGpsRemoteEntity
    ): Result<String> {
        // Echoes the given activityId back, so "a1" yields success("a1"), and the GPS data is
        // dropped.
        return Result.success(activityId)
    }

}
