/*
 * Possible auth screen states: loading, a bare error, or a ban popup carrying its data.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth

import co.seldarel.squadr.domain.entities.popup.SQRPopupData

sealed class AuthState {
    object Loading: AuthState()
    class Error: AuthState()
    class ShowBanPopup(val popupData: SQRPopupData): AuthState()
}
