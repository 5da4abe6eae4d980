/*
 * Adapts the sport service to SportRemoteSource by wrapping each call in the BaseService helpers,
 * so every outcome comes back as a Result. The sport service is fetched from ServiceProvider on
 * every call rather than held in a field.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.sport.SportGpsRemoteEntity
import com.seldarel.squadr.remote.entities.sport.StepsRemoteEntity
import com.seldarel.squadr.remote.interfaces.SportRemoteSource

class SportRoutes(private val serviceProvider: ServiceProvider) : BaseService(), SportRemoteSource {

    /**
     * Both step methods discard the response body and yield Result<Boolean>; they differ only in
     * the endpoint they hit.
     */
    override suspend fun uploadSteps(id: String, steps: List<StepsRemoteEntity>): Result<Boolean> = apiCallIgnoreResponseBody {
        serviceProvider.getSportService().uploadStepsActivity(id, steps)
    }

    override suspend fun updateSteps(id: String, steps: List<StepsRemoteEntity>): Result<Boolean> = apiCallIgnoreResponseBody {
        serviceProvider.getSportService().addManualActivitySteps(id, steps)
    }

    /**
     * mapCatching keeps just the id of the returned entity and turns an exception thrown while
     * reading it into a failed Result.
     */
    override suspend fun uploadGps(id: String, gps: SportGpsRemoteEntity): Result<String> =
        apiCall { serviceProvider.getSportService().uploadGpsActivity(id, gps) }.mapCatching { it.id }
}
