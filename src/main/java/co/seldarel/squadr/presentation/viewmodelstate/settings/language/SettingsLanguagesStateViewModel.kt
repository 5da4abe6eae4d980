/*
 * Drives a settings screen that lists the user's languages and switches between them. onStart
 * records a screen view and loads the list through a flow. editLanguage saves a new language only
 * when its code differs from the current one, then applies the locale on the device and in
 * Lokalise. Each request builds one state object, posts it with loading set, then updates that
 * same object with data or an error and posts it again.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.Lokalise
import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.user.UserEditDomainEntity
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.environment.LanguagePresentationEntity
import co.seldarel.squadr.presentation.mappers.environment.language.LanguagePresentationMapper
import co.seldarel.squadr.presentation.utils.ResourcesManager
import kotlinx.coroutines.launch

class SettingsLanguagesStateViewModel(val resourcesManager: ResourcesManager,
                                      private val userUseCase: UserUseCase,
                                      private val analyticsUseCase: AnalyticsUseCase) : BaseViewModel() {
    private val languagesStateData = MutableLiveData<SettingsLanguagesState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()
    /**
     * Stays null until a load or an edit succeeds, so before that every edit request goes through.
     */
    private var currentLanguage: String? = null
    val state: LiveData<SettingsLanguagesState> = languagesStateData
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent

    fun onStart() {
        analyticsUseCase.trackView(SQDAnalyticsView.SETTINGS_LOCALIZATION)
        getLanguages()
    }

    private fun getLanguages() {
        // The first callback posts this object while loading; the later callbacks change and
        // repost the same instance instead of building a new one.
        val newState = SettingsLanguagesState(loading = true)
        viewModelScope.launch {
            val flowResult = userUseCase.getUserLanguage()
            collectFlow(flowResult, {
                languagesStateData.postValue(newState)
            }, {
                // Remembering the server's code here is what lets editLanguage skip picking the
                // language that is already active.
                currentLanguage = it.languageCode
                newState.languages = LanguagePresentationMapper().convertAll(it.languages)
                newState.languageCode = it.languageCode
                newState.loading = false
                languagesStateData.postValue(newState)
            }, {
                // A failure that is not an SQDException becomes a default SQDError, so observers
                // still receive an error and loading stops.
                val error = (it as? SQDException)?.error ?: SQDError()
                newState.error = error
                newState.loading = false
                languagesStateData.postValue(newState)
                SQRLogger.logThrowable(it)

            }, {})
        }
    }

    fun editLanguage(language: LanguagePresentationEntity) {
        // For example, with "en" stored, picking "en" again does nothing: no request, no analytics
        // event and no state change.
        if (language.code != currentLanguage) {
            viewModelScope.launch {
                val newState =
                    SettingsLanguagesState(loading = true)
                val editing = UserEditDomainEntity(languageId = language.code)
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.EDIT_LOCALIZATION)
                val flowResult = userUseCase.updateUser(editing)
                collectFlow(flowResult, {
                    languagesStateData.postValue(newState)
                }, {
                    // The locale has to be applied before it is read back, so Lokalise gets the
                    // language and country of the new locale, not the old one.
                    resourcesManager.applyLocale(language.code)
                    val languageCode = resourcesManager.locale.language
                    val languageCountry = resourcesManager.locale.country

                    Lokalise.setLocale(languageCode, languageCountry)
                    // Set only after success, so after a failed update the user can pick the same
                    // language and try again.
                    currentLanguage = language.code
                    newState.loading = false
                    // Flags the observer to restart the main activity.
                    newState.restartMainActivity = true
                    languagesStateData.postValue(newState)
                }, {
                    val error = (it as? SQDException)?.error ?: SQDError()
                    newState.error = error
                    newState.loading = false
                    languagesStateData.postValue(newState)
                    SQRLogger.logThrowable(it)

                }, {})
            }
        }

    }
}
