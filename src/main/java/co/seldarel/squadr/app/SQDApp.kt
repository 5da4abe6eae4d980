/*
 * Application entry point whose onCreate starts Koin, then Lokalise, then Timber, in that order.
 * Koin must start first because initLokalise and initTimber resolve ResourcesManager and
 * SQRPreferences through inject(). The Crashlytics Timber tree is planted only when the device is
 * not detected as an emulator, so emulator runs send nothing to Crashlytics through Timber.
 */
package co.seldarel.squadr.app

import android.app.Application
import android.os.Build
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.getCommonModule
import co.seldarel.squadr.data.dataModule
import co.seldarel.squadr.database.getDatabaseModule
import co.seldarel.squadr.domain.domainModule
import co.seldarel.squadr.presentation.presentationModule
import co.seldarel.squadr.presentation.workerModule
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.retrofit.retrofitModule
import com.lokalise.sdk.Lokalise
import com.seldarel.squadr.remote.remoteModule
import com.squadeasy.acf.R
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.context.startKoin
import org.koin.dsl.module
import timber.log.Timber

class SQDApp : Application() {

  private fun initKoin() {
    startKoin {
      androidContext(this@SQDApp)
      // Lets WorkManager create workers through Koin, so the worker definitions in workerModule
      // can receive injected dependencies.
      workManagerFactory()

      modules(
        workerModule,
        module(moduleDeclaration = presentationModule),
        domainModule,
        dataModule,
        getDatabaseModule(),
        remoteModule,
        getCommonModule()
      )

      // retrofitModule is added through a second modules call inside the same startKoin block.
      modules(retrofitModule)
    }
  }

  private fun initFlipper() {
  }

  private fun initLokalise() {
    // inject() is lazy, so ResourcesManager is resolved on first access on the next line, after
    // Koin has started.
    val resourcesManager: ResourcesManager by inject()

    val languageCode = resourcesManager.locale.language
    val countryCode = resourcesManager.locale.country
    Lokalise.init(this, getString(R.string.lokalise_token), getString(R.string.lokalise_project_id))

    // Example: a locale of "fr" with no country calls setLocale("fr"), while "fr_CA" calls
    // setLocale("fr", "CA").
    if (countryCode.isNotEmpty()) {
      Lokalise.setLocale(languageCode, countryCode)
    } else {
      Lokalise.setLocale(languageCode)
    }

    // Pre-release mode is set before updateTranslations, so the translation fetch runs with that
    // setting.
    Lokalise.setPreRelease(true)

    Lokalise.updateTranslations()
  }

  private fun initTimber() {
    if (!isEmulator()) {
      val preferences: SQRPreferences by inject()
      Timber.plant(CrashlyticsTree(preferences))
    }
  }

  private fun isEmulator(): Boolean {
    // Because && binds tighter than ||, the first six checks must all hold together to match the
    // newer Google emulator images. Each later check is enough on its own to return true.
    return Build.FINGERPRINT.startsWith("google/sdk_gphone_")
      && Build.FINGERPRINT.endsWith(":user/release-keys")
      && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
      && Build.MODEL.startsWith("sdk_gphone_")
      || Build.FINGERPRINT.startsWith("generic")
      || Build.FINGERPRINT.startsWith("unknown")
      || Build.MODEL.contains("google_sdk")
      || Build.MODEL.contains("Emulator")
      || Build.MODEL.contains("Android SDK built for x86")
      || ("QC_Reference_Phone" == Build.BOARD && !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true))
      || Build.MANUFACTURER.contains("Genymotion")
      || Build.HOST.startsWith("Build")
      || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
      || Build.PRODUCT == "google_sdk"
  }

  override fun onCreate() {
    super.onCreate()

    initKoin()
    initFlipper()
    initLokalise()
    initTimber()
  }
}
