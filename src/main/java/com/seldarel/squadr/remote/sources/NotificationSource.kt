/*
 * Exposes notification device registration and removal as boolean Results taken straight from the
 * remote source, whose success values and failures both pass through unchanged.
 */
package com.seldarel.squadr.remote.sources

import co.seldarel.squadr.data.interfaces.NotificationDataSource
import com.seldarel.squadr.remote.interfaces.NotificationRemoteSource

internal class NotificationSource(private val remote: NotificationRemoteSource) : NotificationDataSource {

    override suspend fun removeDevice(uuid: String): Result<Boolean> =
        remote.unregisterDevice(uuid).mapCatching { it }

    override suspend fun registerDevice(uuid: String, token: String): Result<Boolean> =
        remote.registerDevice(uuid, token).mapCatching { it }
}
