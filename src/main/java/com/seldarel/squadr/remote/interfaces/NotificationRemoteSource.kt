/*
 * Registers a device uuid with a token, and unregisters it by uuid alone.
 */
package com.seldarel.squadr.remote.interfaces

interface NotificationRemoteSource {

    suspend fun registerDevice(uuid: String, token: String): Result<Boolean>

    suspend fun unregisterDevice(uuid: String): Result<Boolean>
}
