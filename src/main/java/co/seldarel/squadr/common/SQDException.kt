/*
 * An exception that carries either a plain message or an SQDError. When an error is set, message
 * is rebuilt on each read as a multi-line report from the error's fields.
 */
package co.seldarel.squadr.common

import co.seldarel.squadr.common.entities.SQDError

class SQDException : Exception {

    var error: SQDError? = null
        private set

    /**
     * No message is passed, so message builds its text from the error.
     */
    constructor(error: SQDError) : super() {
        this.error = error
    }

    constructor(message: String): super(message)

    /**
     * Without an error, this returns the constructor message, or a generic fallback text if that
     * message is null.
     */
    override val message: String? get() {
        var msg = super.message
        if (msg == null) msg = "An error occurred please try again later"
        // Only the SQDError constructor sets error, and it passes no message, so the fallback text
        // is always replaced by the report.
        error?.let {
            msg = listOf(
                    it.requestId?.let { "Request Id : $it" },
                    it.module?.let { "Module : $it" },
                    "Error : " + it.error,
                    "Error message : " + it.message,
                    it.technical?.let { "Technical error : ${it}" },
                    it.stackTrace?.let { "StackTrace : ${it}" }
            ).joinToString("\n")
        }
        return msg
    }

    companion object
}
