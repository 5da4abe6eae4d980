/*
 * Registers a push notification token with the server and removes a token by its identifier; both
 * return no body.
 */
package co.seldarel.squadr.retrofit.services

import com.seldarel.squadr.remote.entities.notification.NotificationTokenBodyRemoteEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationService {

    @POST("my/notification")
    suspend fun registerNotificationToken(@Body body: NotificationTokenBodyRemoteEntity): Response<Void>

    /**
     * The identifier is placed into the URL path rather than sent in a body.
     */
    @DELETE("my/notification/{UUID}")
    suspend fun deleteNotificationToken(@Path("UUID") tokenUUID: String): Response<Void>
}
