/*
 * Sends a token to the repository and returns the repository's Boolean flow unchanged.
 */
package co.seldarel.squadr.domain.usecases

import co.seldarel.squadr.domain.interfaces.NotificationRepositorySource
import kotlinx.coroutines.flow.Flow

class NotificationUseCase(private val repository: NotificationRepositorySource) {

    /**
     * The result is whatever updateToken emits.
     */
    fun isNotificationEnabled(token: String): Flow<Boolean> {
        return repository.updateToken(token)
    }
}
