/*
 * Registers a device uuid with a token, or removes it by uuid alone.
 */
package co.seldarel.squadr.data.interfaces

interface NotificationDataSource {
    suspend fun removeDevice(uuid: String): Result<Boolean>
    suspend fun registerDevice(uuid: String, token: String): Result<Boolean>
}
