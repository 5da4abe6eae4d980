/*
 * Declares token update and device removal, each emitting a Boolean Flow.
 */
package co.seldarel.squadr.domain.interfaces

import kotlinx.coroutines.flow.Flow

interface NotificationRepositorySource {
    fun updateToken(token: String): Flow<Boolean>
    fun removeDevice(): Flow<Boolean>
}
