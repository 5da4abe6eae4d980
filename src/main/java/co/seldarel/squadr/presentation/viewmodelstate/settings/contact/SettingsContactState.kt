/*
 * Snapshot of the contact screen's state: loading flag, an error, an email intent to launch and a
 * finish flag.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.contact

import android.content.Intent
import co.seldarel.squadr.common.entities.SQDError

data class SettingsContactState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var emailIntent: Intent? = null,
    var finish: Boolean = false
)
