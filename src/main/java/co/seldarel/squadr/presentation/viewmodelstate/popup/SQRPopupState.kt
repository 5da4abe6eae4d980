/*
 * Mutable popup flags: loading, optional error text, and dismissal.
 */
package co.seldarel.squadr.presentation.viewmodelstate.popup

data class SQRPopupState(var loading: Boolean, var error: String?, var dismiss: Boolean)
