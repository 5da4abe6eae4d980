/*
 * Implements the environment remote source by running each request as a block inside the inherited
 * apiCall and returning what it gives back. Every method asks serviceProvider for the environment
 * service anew inside that block, so no service instance is held between calls.
 */
package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.environment.SpaceCodeBodyRemoteEntity
import com.seldarel.squadr.remote.interfaces.EnvironmentRemoteSource

/**
 * @param [serviceProvider] Constructor element for defining the service provider used to generate the service to execute the API call.
 */
class EnvironmentRoutes(private val serviceProvider: ServiceProvider) : BaseService(), EnvironmentRemoteSource {

    /**
     * The space ID is the result of validating the wrapped code, not a separate lookup.
     */
    override suspend fun getSpaceIdByCode(code: String) = apiCall {
        val body = SpaceCodeBodyRemoteEntity(code)
        serviceProvider.getEnvironmentService().validateSpaceCode(body)
    }

    override suspend fun getSpace() = apiCall {
        serviceProvider.getEnvironmentService().getMySpace()
    }

    override suspend fun getWhiteLabel() = apiCall {
        serviceProvider.getEnvironmentService().getWhiteLabelSettings()
    }

    /**
     * spaceId is passed through unchanged.
     */
    override suspend fun getSpaceGroups(spaceId: String) = apiCall {
        serviceProvider.getEnvironmentService().getSpaceGroups(spaceId)
    }

    override suspend fun getLanguages() = apiCall {
        serviceProvider.getEnvironmentService().getLanguages()
    }
}
