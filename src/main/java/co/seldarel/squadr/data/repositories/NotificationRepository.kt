/*
 * Turns device registration and removal on a notification data source into cold flows run on the
 * IO dispatcher, each keyed by the stored unique id and emitting one Boolean.
 */
package co.seldarel.squadr.data.repositories

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.interfaces.NotificationDataSource
import co.seldarel.squadr.domain.interfaces.NotificationRepositorySource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NotificationRepository(
    private val notificationSource: NotificationDataSource,
    private val preferences: SQRPreferences
) : NotificationRepositorySource {

    override fun removeDevice(): Flow<Boolean> {
        return flow {
            // getOrThrow rethrows a failed result, so collectors get an exception rather than an
            // emission; a missing stored id is sent as an empty string.
            emit(notificationSource.removeDevice(preferences.uniqueId ?: "").getOrThrow())
        }.flowOn(Dispatchers.IO)
    }

    override fun updateToken(token: String): Flow<Boolean> {
        return flow {
            emit(notificationSource.registerDevice(preferences.uniqueId ?: "", token).getOrThrow())
        }.flowOn(Dispatchers.IO)
    }
}
