package co.seldarel.squadr.common

import timber.log.Timber

class SQRLogger {

    companion object {

        // Defaults the message to the name of the calling method
        fun error(throwable: Throwable, message: String = object {}.javaClass.enclosingMethod?.name ?: "") {
            // Timber forwards to planted trees; with none planted nothing is logged.
            Timber.e(throwable, message)
        }

        fun logThrowable(throwable: Throwable) = error(throwable, throwable.message ?: "")
    }
}
