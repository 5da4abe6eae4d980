/*
 * Error callback for the challenge marquee; it passes the throwable to SQRLogger and does nothing
 * else.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import co.seldarel.squadr.common.SQRLogger

private object GetChallengeMarqueeErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        SQRLogger.logThrowable(throwable)
    }
}
