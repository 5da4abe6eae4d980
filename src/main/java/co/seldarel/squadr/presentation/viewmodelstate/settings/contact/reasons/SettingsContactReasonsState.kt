/*
 * State for the contact-reasons screen: a loading flag, an optional error and a finish flag.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.contact.reasons

import co.seldarel.squadr.common.entities.SQDError

data class SettingsContactReasonsState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var finish: Boolean = false
)
