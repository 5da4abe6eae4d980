/*
 * Supplies the concrete interceptor list for ServiceFactory. It gathers device, locale, app
 * version and time zone data into a list of headers. That list is wrapped in a single
 * NetworkRequestInterceptor. Headers are computed once per call, so each client built by
 * ServiceFactory gets the values current at that moment.
 */
package co.seldarel.squadr.retrofit.network

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.retrofit.SQRFlipper
import co.seldarel.squadr.retrofit.environments.Environment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import timber.log.Timber

class NetworkServiceFactory constructor(
    context: Context,
    preferences: SQRPreferences,
    converterFactory: Converter.Factory,
    logLevel: HttpLoggingInterceptor.Level,
    environment: Environment,
    sqrFlipper: SQRFlipper
) : ServiceFactory(context, preferences, converterFactory, logLevel, environment, sqrFlipper) {

    override fun createInterceptors(): List<Interceptor> {
        val configuration = Resources.getSystem().configuration
        // Uses the system configuration's first locale, not the app's own, for Accept-Language,
        // e.g. "en-US".
        val locale = configuration.locales.get(0)

        var versionName: String

        // A missing package or a null versionName both fall back to "0". Client-Version is
        // therefore never absent.
        try {
            versionName = this.context.packageManager
                    .getPackageInfo(this.context.packageName, 0)
                    .versionName ?: "0"
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "interceptors")
            versionName = "0"
        }

        var headers = mutableListOf(
                NetworkRequestHeader("Authorization", "Bearer"),
                NetworkRequestHeader("Content-Type", "application/json"),
                NetworkRequestHeader("Accept-Type", "application/json"),
                NetworkRequestHeader("Accept-Language", locale.toLanguageTag()),
                NetworkRequestHeader("Platform", "Android"),
                NetworkRequestHeader("Platform-Version", Build.VERSION.RELEASE),
                NetworkRequestHeader("Platform-Name", Build.PRODUCT + " " + Build.MODEL),
                NetworkRequestHeader("Client-Version", versionName)

        )

        // Time zone headers are added in their own try block. A formatting failure is logged and
        // drops only these three headers, leaving the base eight in place.
        try {
            val headerTimezone = NetworkRequestHeader("Client-Timezone", "UTC")
            val headerTimezoneIdentifier = NetworkRequestHeader("Client-Timezone-Identifier",  TimeZone.getDefault().id)
            // Pattern letter Z gives an RFC 822 offset, e.g. "+0100" for a zone one hour ahead of
            // UTC.
            val headerTimezoneOffset = NetworkRequestHeader("Client-Timezone-Offset", SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(Date()))

            headers.add(headerTimezone)
            headers.add(headerTimezoneIdentifier)
            headers.add(headerTimezoneOffset)

        } catch (e: Exception) {
            Timber.e(e, "interceptors2")
        }

        // Returns exactly one interceptor, which applies the headers in list order.
        return listOf(NetworkRequestInterceptor(headers))
    }
}
