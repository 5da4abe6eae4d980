/*
 * Builds a support email from the name and message live data and hands it to the view as an intent
 * inside a fresh state object. Each state change posts a new SettingsContactState with a single
 * field set, so values from an earlier post never carry over. The subject and body are filled in
 * from string templates using app, user, device and preference values. Navigation goes through a
 * single-fire event, separate from state.
 */
package co.seldarel.squadr.presentation.viewmodelstate.settings.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.UserUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.views.settings.contact.SettingsContactViewDirections

class SettingsContactStateViewModel(
    val resourcesManager: ResourcesManager,
    private val appContext: Context,
    private val userUseCase: UserUseCase,
    private val sqrPreferences: SQRPreferences,
    private val analyticsUseCase: AnalyticsUseCase,
) : BaseViewModel() {

    /**
     * Read by isFormValid and sendEmail; a null value counts as missing.
     */
    val name = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val state = MutableLiveData<SettingsContactState>()
    val navigation = SingleLiveEvent<NavigationWithAnimation>()

    fun navigateToContactView() {
        navigation.postValue(
            NavigationWithAnimation(
                SettingsContactViewDirections.getActionG1()
            )
        )
    }

    fun finish() {
        // A new object is posted, so any earlier emailIntent is cleared rather than kept beside
        // the finish flag.
        state.postValue(SettingsContactState(finish = true))
    }

    fun isFormValid(): Boolean {
        // True only when both fields hold at least one character; text that is only whitespace
        // still passes, so a name of " " is accepted.
        return !name.value.isNullOrEmpty() && !message.value.isNullOrEmpty()
    }

    /**
     * The binding's two buttons: the first sends the message, the second closes the screen.
     */
    fun onPrimaryButtonClick() {
        sendEmail()
    }

    fun onSecondaryButtonClick() {
        finish()
    }

    fun trackContactUsView() {
        analyticsUseCase.trackView(SQDAnalyticsView.SETTINGS_CONTACT_US)
    }

    fun sendEmail() {
        val nameStr = name.value ?: ""
        // The subject template gets three arguments in this order: a fixed challenge label, the
        // app version name, then the sender name, which is empty if unset.
        val subject = String.format(
            resourcesManager.getString(R.string.C),
            "Sample Team Challenge",
            Utils.getAppVersionName(appContext),
            nameStr
        )

        var body = message.value ?: ""
        // A diagnostic footer is appended after a blank line; each missing id falls back to "" so
        // the template never shows null, and space_id also becomes "" when it is stored as a type
        // other than String.
        body += "\n\n" + String.format(
            resourcesManager.getString(R.string.B),
            userUseCase.getCurrentUserId() ?: "",
            userUseCase.getUserTeamId() ?: "",
            (sqrPreferences.all["space_id"] as? String) ?: "",
            Build.MODEL,
            Build.VERSION.RELEASE,
            sqrPreferences.uniqueId ?: ""
        )

        // If the key is absent or not a String, the recipient array holds a single empty address.
        val to: String = (sqrPreferences.all["white_label_support_mail"] as? String) ?: ""

        // The selector limits the chooser to apps handling mailto: links
        val emailSelectorIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            selector = emailSelectorIntent
        }

        // Only emailIntent is set, so loading, error and finish go back to their defaults in this
        // post.
        state.postValue(SettingsContactState(emailIntent = emailIntent))
    }
}
