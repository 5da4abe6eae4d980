/*
 * Screen states the login view model posts for the view: a loading marker, a switch to the main
 * activity, an error carrying its SQDError, and two popups carrying their display data.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.login

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData

sealed class LoginState {
    object Loading : LoginState()
    object GoToMainActivity : LoginState()
    class Error(val error: SQDError) : LoginState()
    class ShowNoAccountPopup(val popupData: SQRPopupData) : LoginState()
    class ShowBanPopup(val popupData: SQRPopupData) : LoginState()
}
