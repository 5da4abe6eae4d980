/*
 * Logs any throwable passed to it at error level through Timber, with the message
 * handleGoogleSignInResult.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import timber.log.Timber

internal object HandleSignInResultError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "handleGoogleSignInResult")
    }
}
