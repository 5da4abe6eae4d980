/*
 * Error callback for loading the user; it passes the throwable to SQRLogger and does nothing else.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.common.SQRLogger

private object GetUserErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        SQRLogger.logThrowable(throwable)
    }
}
