/*
 * Sends screen views, events and user properties to Firebase Analytics. Screens and events are
 * logged as they arrive. setDeviceLocale reads the stored user id and the installed app version,
 * then writes a fixed set of device and app user properties together with the given language and
 * region.
 */
package co.seldarel.squadr.data.repositories

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.interfaces.AnalyticsRepositorySource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class AnalyticsRepository(
    private val appContext: Context,
    private val preferences: SQRPreferences
) : AnalyticsRepositorySource {

    override fun trackScreen(screen: SQDAnalyticsView) {
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screen.value)
        }
    }

    /**
     * The content type parameter is added only when one is given, so a null contentType logs the
     * event with no parameters.
     */
    override fun trackEvent(event: SQDAnalyticsEvent, contentType: String?) {
        Firebase.analytics.logEvent(event.value) {
            contentType?.let { param(FirebaseAnalytics.Param.CONTENT_TYPE, it) } }
    }

    override fun setDeviceLocale(deviceLanguage: String, deviceRegion: String) {
        // The safe cast gives null when no user_id is stored or the stored value is not a String,
        // and in that case setUserId is skipped below.
        val userId: String? = preferences.all["user_id"] as? String

        // This stays "0" when the package lookup throws or the package has no versionName.
        var appVersion = "0"
        try {
            val packageInfo: PackageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            appVersion = packageInfo.versionName ?: appVersion
        } catch (e: PackageManager.NameNotFoundException) {
            SQRLogger.error(e, "setUserProperties")
        }

        userId?.run {
            Firebase.analytics.setUserId(userId)
        }
        // app_env is always reported as prod, whatever build this runs in.
        Firebase.analytics.setUserProperty("app_env", "prod")
        Firebase.analytics.setUserProperty("app_version", appVersion)
        Firebase.analytics.setUserProperty("os", "android")
        Firebase.analytics.setUserProperty("os_version", Build.VERSION.RELEASE)
        Firebase.analytics.setUserProperty("device", Build.PRODUCT)
        Firebase.analytics.setUserProperty("device_model", Build.MODEL)
        Firebase.analytics.setUserProperty("device_language", deviceLanguage)
        Firebase.analytics.setUserProperty("device_region", deviceRegion)
    }
}
