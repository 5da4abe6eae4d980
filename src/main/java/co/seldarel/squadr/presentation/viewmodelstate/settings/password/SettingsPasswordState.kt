/*
 * Holds the password-change screen's loading, error and finish flags as one mutable snapshot.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.password

import co.seldarel.squadr.common.entities.SQDError

data class SettingsPasswordState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var finish: Boolean = false,
)
