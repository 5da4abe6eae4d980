/*
 * Mutable data-class state for the language settings screen, holding the loading and error flags,
 * the language list, a language code and a restart flag.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.language

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.environment.LanguagePresentationEntity

/**
 * The defaults give an empty language list and a null code, so a no-argument instance starts
 * blank.
 */
data class SettingsLanguagesState(
    var loading: Boolean = false,
    var error: SQDError? = null,
    var languages: List<LanguagePresentationEntity> = emptyList(),
    var languageCode: String? = null,
    var restartMainActivity: Boolean = false
)
