/*
 * Forwards popup actions to a registered listener, with confirmPopup passing the latest setMessage
 * value, or an empty string if none was set. Both actions do nothing until setListener is called,
 * and again after onCleared drops the listener.
 */
package co.seldarel.squadr.presentation.viewmodelstate.popup

import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.utils.ResourcesManager

class SQRPopupStateViewModel(val resourcesManager: ResourcesManager) : BaseViewModel() {
    private var listener: SQRPopupListener? = null
    private var message: String = ""

    fun dismissPopup() {
        listener?.onCancelled()
    }

    fun confirmPopup() {
        listener?.onFormSubmitted(message)
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setListener(listener: SQRPopupListener) {
        this.listener = listener
    }

    override fun onCleared() {
        super.onCleared()
        listener = null
    }
}
