package co.seldarel.squadr.retrofit.sources

import co.seldarel.squadr.retrofit.services.BaseService
import co.seldarel.squadr.retrofit.services.ServiceProvider
import com.seldarel.squadr.remote.entities.notification.NotificationTokenBodyRemoteEntity
import com.seldarel.squadr.remote.interfaces.NotificationRemoteSource

/**
 * @param [serviceProvider] Constructor element for defining the service provider used to generate the service to execute the API call.
 */
class NotificationRoutes(private val serviceProvider: ServiceProvider) : BaseService(), NotificationRemoteSource {

    /**
     * id is passed unchanged to deleteNotificationToken; no empty-id check happens here.
     */
    override suspend fun deleteNotificationToken(id: String) = apiCallIgnoreResponseBody {
        serviceProvider.getNotificationService().deleteNotificationToken(id)
    }

    /**
     * Argument names differ from the body fields: id fills type and code fills token, so swapping
     * them sends the wrong values.
     */
    override suspend fun postNotificationToken(id: String, code: String) = apiCallIgnoreResponseBody {
        val body = NotificationTokenBodyRemoteEntity(
            type = id,
            token = code,
        )
        serviceProvider.getNotificationService().registerNotificationToken(body)
    }
}
