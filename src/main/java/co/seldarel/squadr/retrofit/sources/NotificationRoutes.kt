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
    override suspend fun unregisterDevice(id: String) = apiCallIgnoreResponseBody {
        serviceProvider.getNotificationService().deleteNotificationToken(id)
    }

    /**
     * id is the device's unique id and code the push token, as the body's id and code fields.
     */
    override suspend fun registerDevice(id: String, code: String) = apiCallIgnoreResponseBody {
        val body = NotificationTokenBodyRemoteEntity(
            id = id,
            code = code,
        )
        serviceProvider.getNotificationService().registerNotificationToken(body)
    }
}
