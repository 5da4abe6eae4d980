/*
 * Passes Google sign-in and step updates to the repository: getSignInIntent supplies the intent,
 * and handleSignInResult takes the returned data.
 */
package co.seldarel.squadr.domain.usecases

import android.content.Intent
import co.seldarel.squadr.domain.interfaces.GoogleRepositorySource
import co.seldarel.squadr.domain.interfaces.IStepsListener
import kotlinx.coroutines.flow.Flow

class GoogleAuthUseCase(private val repository: GoogleRepositorySource) {
    fun getSignInIntent(): Flow<Intent> {
        return repository.getSignInIntent()
    }

    fun handleSignInResult(data: Intent): Flow<Boolean> {
        return repository.handleSignInResult(data)
    }

    fun isSignedIn(): Boolean {
        // The answer comes from the repository's isFitAvailable check.
        return repository.isFitAvailable()
    }

    fun signOut() {
        repository.connect()
    }

    fun registerStepsListener(listener: IStepsListener) {
        // The listener goes to the repository; this class keeps no reference to it.
        repository.setStepsListener(listener)
    }
}
