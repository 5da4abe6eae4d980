/*
 * Mutable data-class state for the account-editing settings screen, holding the loading and error
 * flags, the user, a photo Uri and a finish flag.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.editAccount

import android.net.Uri
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.user.UserPresentationEntity

/**
 * Every property has a default, so a no-argument instance starts not loading, with no error, user
 * or photo.
 */
data class SettingsEditAccountState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var user: UserPresentationEntity? = null,
    var photoUri: Uri? = null,
    var finish: Boolean = false
)
