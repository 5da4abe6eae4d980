package co.seldarel.squadr.app

import co.seldarel.squadr.presentation.views.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun withoutATokenTheSplashOpensTheAuthScreen() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals("co.seldarel.squadr.presentation.views.auth.AuthActivity", app.nextStartedActivity().component!!.className)
    }

    @Test
    fun aSignedInUserGoesFromTheSplashToTheMainShell() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals("co.seldarel.squadr.presentation.MainActivity", app.nextStartedActivity().component!!.className)
    }
}
