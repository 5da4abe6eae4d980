/*
 * Starts the app through AppRule and checks where SplashActivity sends the user. It goes to
 * AuthActivity without a token, with an unaccepted token, or for a user still onboarding, who also
 * gets that status as an extra. It goes to MainActivity for a signed-in user and back to
 * SportGpsActivity while a GPS run is live. The file also builds every view model Koin registers
 * and pushes every analytics event, view and log level through telemetry.
 */
package co.seldarel.squadr.app

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsIntentExtrasDomainEntity
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun withoutATokenTheSplashOpensTheAuthScreen() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // nextStartedActivity polls the main looper for up to 20 s, so the splash's asynchronous
        // calls have time to finish before the intent is read.
        assertEquals("co.seldarel.squadr.presentation.views.auth.AuthActivity", app.nextStartedActivity().component!!.className)
        // The splash applied the space's white label on its way.
        assertEquals(Color.parseColor("#2E5BFF"), app.get<ResourcesManager>().primaryColor)
        assertEquals("Squadr Stand-in", app.get<SQRPreferences>().all["white_label_name"])
    }

    @Test
    fun aSignedInUserGoesFromTheSplashToTheMainShell() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals("co.seldarel.squadr.presentation.MainActivity", app.nextStartedActivity().component!!.className)
    }

    @Test
    fun aUserNotYetInATeamIsSentToTheAuthScreenWithTheirStatus() {
        app.logIn("emma@teamapp.example", "emma-pass-1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val next = app.nextStartedActivity()
        assertEquals("co.seldarel.squadr.presentation.views.auth.AuthActivity", next.component!!.className)
        // The status extra is what tells the auth screen to resume onboarding instead of showing
        // the login.
        assertEquals(UserStatusPresentationEntity.ON_BOARDING, next.getSerializableExtra("intent_user_status"))
    }

    @Test
    fun anExpiredSessionOpensTheAuthScreenWithNoStatus() {
        // The server does not accept this token, so the splash must treat the session as ended.
        app.get<SQRPreferences>().put("token", "expired-token")
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val next = app.nextStartedActivity()
        assertEquals("co.seldarel.squadr.presentation.views.auth.AuthActivity", next.component!!.className)
        // An ended session sends no status, so the auth screen opens as it would without a token.
        assertFalse(next.hasExtra("intent_user_status"))
    }

    @Test
    fun aLiveGpsSessionReopensTheGpsScreen() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        val gps = app.get<SportGpsUseCase>()
        // The activity id "run" set here is the value the splash must carry over in
        // intent_sport_gps.
        gps.setIntentExtras(SportGpsIntentExtrasDomainEntity(SportGpsMode.DEFAULT, "run", "Run", false, null, null, null, null, null))
        gps.start()
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()

            val next = app.nextStartedActivity()
            assertEquals("co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity", next.component!!.className)
            assertEquals("run", (next.getSerializableExtra("intent_sport_gps") as SportGpsIntentExtrasPresentationEntity).activityId)
        } finally {
            // Ending the run in finally stops its one-second timer even when an assertion fails.
            gps.reset()
        }
    }

    /** S1: every view model the presentation module registers can be built from the app's Koin graph. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun theAppBuildsEveryViewModelItRegisters() {
        val koin = GlobalContext.get()
        // Takes the primary type of each Koin definition that is a ViewModel, once each, since
        // several definitions can share a type.
        val viewModelTypes = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType }
            .filter { ViewModel::class.java.isAssignableFrom(it.java) }.distinct()
        // The lower bound makes a filter that finds few or no view models fail, and the message
        // shows the count.
        assertTrue("found ${viewModelTypes.size} view models", viewModelTypes.size >= 59)
        val store = ViewModelStore()
        // Each class is resolved from Koin, so a definition with an unresolvable dependency throws
        // here and fails the test.
        val fromKoin = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = koin.get(modelClass.kotlin)
        }
        @Suppress("UNCHECKED_CAST")
        viewModelTypes.forEach { type -> ViewModelProvider(store, fromKoin)[type.java as Class<ViewModel>] }
        // Clearing the store calls onCleared on each view model built above.
        store.clear()
    }

    /** K4: telemetry goes to Firebase Analytics and Crashlytics and never breaks the app. */
    @Test
    fun telemetryNeverFailsTheApp() {
        // The app's startup must have planted a CrashlyticsTree in Timber.
        assertTrue(Timber.forest().any { it is CrashlyticsTree })
        val analytics = app.get<AnalyticsUseCase>()
        analytics.updateLocale(Locale.FRANCE)
        // Any exception thrown while tracking fails the test, so passing means no event, view or
        // locale change broke the app.
        SQDAnalyticsEvent.entries.forEach { analytics.trackEvent(it) }
        SQDAnalyticsView.entries.forEach { analytics.trackView(it) }
        // These logs run through every planted tree, Crashlytics included, and must not throw.
        Timber.e(IllegalStateException("boom"), "a failure")
        Timber.w("a warning")
    }
}
