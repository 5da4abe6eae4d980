/*
 * Error callback for initialisation; it passes the throwable to SQRLogger and does nothing else.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.common.SQRLogger

private object InitErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        SQRLogger.logThrowable(throwable)
    }
}
