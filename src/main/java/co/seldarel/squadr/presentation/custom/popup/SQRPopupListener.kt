/*
 * Callback contract for popup outcomes: cancellation or submitted form text.
 */
package co.seldarel.squadr.presentation.custom.popup

interface SQRPopupListener {
    fun onCancelled()
    fun onFormSubmitted(formText: String)
}
