/*
 * Lists every state the settings screen can be put in: loading, an error, a popup, a browser URL,
 * logout, or a cleared state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData

sealed class SettingsState {
    object Loading : SettingsState()
    class Error(val error: SQDError) : SettingsState()
    class ShowPopup(val popupData: SQRPopupData) : SettingsState()
    class OpenBrowser(val url: String) : SettingsState()
    object LogOut : SettingsState()
    object Clear: SettingsState()
}
