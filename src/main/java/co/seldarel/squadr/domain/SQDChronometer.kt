/*
 * Extends the platform Chronometer with pause and resume by recording the elapsed-realtime instant
 * of the pause and shifting base forward by the paused span on resume.
 */
package co.seldarel.squadr.domain

import android.content.Context
import android.os.SystemClock
import android.widget.Chronometer

internal class SQDChronometer(context: Context) : Chronometer(context) {
    private var stoppedElapsed : Long = 0

    fun pause() {
        stop()
        stoppedElapsed = SystemClock.elapsedRealtime()
    }

    fun resume() {
        base += (SystemClock.elapsedRealtime() - stoppedElapsed)
        stoppedElapsed = 0
        start()
    }

    fun restart() {
        base = SystemClock.elapsedRealtime()
        stoppedElapsed = 0
        start()
    }

    fun reset() {
        stop()
        stoppedElapsed = 0
    }

    /**
     * A zero stoppedElapsed means running, so measure up to now.
     */
    val duration: Long get() = (if (stoppedElapsed != 0L) stoppedElapsed else SystemClock.elapsedRealtime()) - base
}
