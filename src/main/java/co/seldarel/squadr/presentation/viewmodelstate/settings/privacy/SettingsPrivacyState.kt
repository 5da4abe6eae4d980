/*
 * Closed set of states for the privacy screen: loading, the loaded activity-visibility flag, a
 * load error, and edit success or failure.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.privacy

import co.seldarel.squadr.common.entities.SQDError

sealed class SettingsPrivacyState {
    object Loading : SettingsPrivacyState()
    class Success(val activityPublic: Boolean) : SettingsPrivacyState()
    class Error(val error: SQDError) : SettingsPrivacyState()
    object EditSuccess : SettingsPrivacyState()
    class ErrorEdit(val error: SQDError) : SettingsPrivacyState()
}
