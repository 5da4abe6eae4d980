/*
 * Callback pair for step operations; the failure exception may be null.
 */
package co.seldarel.squadr.domain.interfaces

interface IStepsListener {
    fun onFailure(exception: java.lang.Exception?)
    fun onSuccess()
}
