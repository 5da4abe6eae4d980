/*
 * Snapshot of the delete-account screen's state: loading, an error, a popup to show and a
 * splash-activity flag.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.deleteAccount

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData

data class SettingsDeleteAccountState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var showPopup: SQRPopupData? = null,
    var goToSplashActivity: Boolean = false
)
