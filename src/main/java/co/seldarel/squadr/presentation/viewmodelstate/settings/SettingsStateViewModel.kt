/*
 * Drives the settings screen: onScreenOpened records an analytics view and publishes a fixed,
 * ordered list of rows, and taps come back through onSettingsItemClicked carrying the row's enum
 * value. A handled tap either posts a navigation on navigationEvent, or posts a browser URL, an
 * error or a logout popup on stateData. Logging out does not happen on the tap itself; logOut must
 * be called separately and reports LogOut or Error on the same state stream. clearState resets
 * that stream to Clear.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings

import android.webkit.URLUtil

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.settings.SettingsItem
import co.seldarel.squadr.presentation.views.settings.SettingsViewDirections

import kotlinx.coroutines.launch

class SettingsStateViewModel(
    val resourcesManager: ResourcesManager,
    private val authUseCase: AuthUseCase,
    private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

    /**
     * Popups, URLs, errors and logout all share this one stream, so a newer postValue replaces an
     * older value not yet dispatched to observers.
     */
    private val stateData = MutableLiveData<SettingsState>()
    private val navigationEvent = SingleLiveEvent<NavigationWithAnimation>()

    val state: LiveData<SettingsState> = stateData
    val navigation: LiveData<NavigationWithAnimation> = navigationEvent
    /**
     * Public and mutable; it is given a fresh list on every onScreenOpened call.
     */
    val settingsItems: MutableLiveData<List<SettingsItem>> = MutableLiveData()

    fun clearState() {
        // Set synchronously with value rather than postValue, so this must run on the main thread;
        // a postValue issued earlier but not yet dispatched still lands afterwards and replaces
        // Clear.
        stateData.value = SettingsState.Clear
    }

    @Keep
    enum class SettingsItemData(val redId: Int) {
        SECTION_TRACKERS(R.string.S1),
        SECTION_ACCOUNT(R.string.P1),
        SECTION_SETTINGS(R.string.Q1),
        SECTION_SUPPORT(R.string.R1),
        SECTION_ABOUT(R.string.O1),
        PAGE_TRACKER_INFO(R.string.n1),
        PAGE_ACCOUNT_INFO(R.string.a1),
        PAGE_PROFILE_VISIBILITY(R.string.N1),
        PAGE_CHANGE_PASSWORD(R.string.g1),
        PAGE_DELETE_ACCOUNT(R.string.y1),
        PAGE_CHANGE_DISTANCE_UNIT(R.string.l1),
        PAGE_LANGUAGE(R.string.F1),
        PAGE_FAQ(R.string.E1),
        PAGE_CONTACT_US(R.string.o1),
        PAGE_CGU(R.string.b1),
        PAGE_CONFIDENTIALITY(R.string.m1),
        PAGE_NOTATION(R.string.G1),
        PAGE_DISCONNECT(R.string.D1),
        /**
         * DIVIDER carries 0 instead of a string resource id.
         */
        DIVIDER(0);
    }

    private fun populateSettingsItems() {
        // The list order is the published order: each of the five sections is a Section header,
        // its Page rows, then a Divider, and PAGE_DISCONNECT comes last after the final divider
        // with no header.
        val items = listOf(
            SettingsItem.Section(SettingsItemData.SECTION_TRACKERS),
            SettingsItem.Page(SettingsItemData.PAGE_TRACKER_INFO),
            SettingsItem.Divider(SettingsItemData.DIVIDER),
            SettingsItem.Section(SettingsItemData.SECTION_ACCOUNT),
            SettingsItem.Page(SettingsItemData.PAGE_ACCOUNT_INFO),
            SettingsItem.Page(SettingsItemData.PAGE_PROFILE_VISIBILITY),
            SettingsItem.Page(SettingsItemData.PAGE_CHANGE_PASSWORD),
            SettingsItem.Page(SettingsItemData.PAGE_DELETE_ACCOUNT),
            SettingsItem.Divider(SettingsItemData.DIVIDER),
            SettingsItem.Section(SettingsItemData.SECTION_SETTINGS),
            SettingsItem.Page(SettingsItemData.PAGE_CHANGE_DISTANCE_UNIT),
            SettingsItem.Page(SettingsItemData.PAGE_LANGUAGE),
            SettingsItem.Divider(SettingsItemData.DIVIDER),
            SettingsItem.Section(SettingsItemData.SECTION_SUPPORT),
            SettingsItem.Page(SettingsItemData.PAGE_FAQ),
            SettingsItem.Page(SettingsItemData.PAGE_CONTACT_US),
            SettingsItem.Divider(SettingsItemData.DIVIDER),
            SettingsItem.Section(SettingsItemData.SECTION_ABOUT),
            SettingsItem.Page(SettingsItemData.PAGE_CGU),
            SettingsItem.Page(SettingsItemData.PAGE_CONFIDENTIALITY),
            SettingsItem.Divider(SettingsItemData.DIVIDER),
            SettingsItem.Page(SettingsItemData.PAGE_DISCONNECT),
        )
        settingsItems.value = items
    }

    private fun openConfigUrl(key: String) {
        // A missing key and a non-String value both turn into null through the safe cast.
        val url = resourcesManager.preferences.all[key] as? String
        // URLUtil.isValidUrl returns false for null, so the !! below cannot throw; a blank or
        // malformed value takes the error branch.
        if (URLUtil.isValidUrl(url)) {
            stateData.postValue(SettingsState.OpenBrowser(url!!))
        } else {
            // No detail is attached; this default SQDError is the same fallback that logOut uses.
            val error = SQDError()
            stateData.postValue(SettingsState.Error(error))
        }
    }

    fun onSettingsItemClicked(settingsItemData: SettingsItemData) {
        // Each branch posts at most one event; sections, the divider and any other value fall into
        // the empty else branch and are ignored.
        when (settingsItemData) {
            // In-app pages only post a navigation event, and nothing is written to stateData.
            SettingsItemData.PAGE_TRACKER_INFO -> {
                navigationEvent.postValue(
                    NavigationWithAnimation(
                        SettingsViewDirections.getActionO1()
                    )
                )
            }
            SettingsItemData.PAGE_ACCOUNT_INFO -> {
                navigationEvent.postValue(
                    NavigationWithAnimation(SettingsViewDirections.getActionK1())
                )
            }
            SettingsItemData.PAGE_PROFILE_VISIBILITY -> {
                navigationEvent.postValue(
                    NavigationWithAnimation(SettingsViewDirections.getActionN1())
                )
            }
            SettingsItemData.PAGE_CHANGE_PASSWORD -> {
                navigationEvent.postValue(
                    NavigationWithAnimation(SettingsViewDirections.getActionM1())
                )
            }
            SettingsItemData.PAGE_DELETE_ACCOUNT -> {
                navigationEvent.postValue(
                    NavigationWithAnimation(SettingsViewDirections.getActionI1())
                )
            }
            SettingsItemData.PAGE_CHANGE_DISTANCE_UNIT -> {
                navigationEvent.postValue(
                    NavigationWithAnimation(SettingsViewDirections.getActionJ1())
                )
            }
            SettingsItemData.PAGE_LANGUAGE -> {
                navigationEvent.postValue(
                    NavigationWithAnimation(SettingsViewDirections.getActionL1())
                )
            }
            SettingsItemData.PAGE_FAQ -> {
                // The event is tracked before the URL lookup, so it is recorded even when the
                // preference is missing and an Error is posted instead.
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.OPEN_FAQ_LINK)
                openConfigUrl("white_label_faq_url")
            }
            SettingsItemData.PAGE_CONTACT_US -> {
                navigationEvent.postValue(
                    NavigationWithAnimation(SettingsViewDirections.getActionH1())
                )
            }
            SettingsItemData.PAGE_CGU -> {
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.OPEN_CGU_LINK)
                openConfigUrl("white_label_cgu_url")
            }
            SettingsItemData.PAGE_CONFIDENTIALITY -> {
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.OPEN_PRIVACY_LINK)
                openConfigUrl("white_label_privacy_url")
            }
            SettingsItemData.PAGE_DISCONNECT -> {
                // LOGOUT is tracked when the popup is requested, before the user has confirmed
                // anything.
                analyticsUseCase.trackEvent(SQDAnalyticsEvent.LOGOUT)
                // Popup type SETTINGS_LOG_OUT plus four strings resolved from resources at tap
                // time.
                val popupData = SQRPopupData(
                    SQRPopupType.SETTINGS_LOG_OUT,
                    resourcesManager.getString(R.string.L1),
                    resourcesManager.getString(R.string.K1),
                    resourcesManager.getString(R.string.J1),
                    resourcesManager.getString(R.string.I1)
                )
                // This only asks for confirmation; the session stays active until logOut is
                // called.
                stateData.postValue(SettingsState.ShowPopup(popupData))
            }
            else -> {
            }
        }
    }

    fun logOut() {
        // Launched in viewModelScope, so the logout flow is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            authUseCase.logOut()
                .collectFlow(
                    {},
                    {
                        // Success ends in LogOut on the same stream the screen already observes
                        // for popups and errors.
                        stateData.postValue(SettingsState.LogOut)
                    },
                    {
                        // Takes the error carried by an SQDException; any other throwable, for
                        // example an IOException, maps to a default SQDError().
                        val error = (it as? SQDException)?.error ?: SQDError()
                        stateData.postValue(SettingsState.Error(error))
                        // The throwable is logged after the error state is posted, whatever its
                        // type.
                        SQRLogger.logThrowable(it)
                    },
                    {}
                )
        }
    }

    /**
     * Each call records another SETTINGS view and republishes the item list, so reopening the
     * screen tracks a new view every time.
     */
    fun onScreenOpened() {
        analyticsUseCase.trackView(SQDAnalyticsView.SETTINGS)
        populateSettingsItems()
    }
}
