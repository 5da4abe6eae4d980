/*
 * Logs any throwable passed to it with Timber under the message googleSignIn.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import timber.log.Timber

internal object SignInToGoogleError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "googleSignIn")
    }
}
