package co.seldarel.squadr.local.sources

import android.content.Context
import com.seldarel.squadr.remote.interfaces.NotificationRemoteSource
import com.squareup.moshi.Moshi

/**
 * Both calls report success for any uuid and token without registering anything.
 */
class NotificationRoutes(
    private val context: Context,
    private val moshi: Moshi
): NotificationRemoteSource {
    override suspend fun unregisterDevice(uuid: String): Result<Boolean> {
        return Result.success(true)
    }

    override suspend fun registerDevice(uuid: String, token: String): Result<Boolean> {
        return Result.success(true)
    }
}
