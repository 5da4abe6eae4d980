package co.seldarel.squadr.app

import android.content.Intent
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import co.seldarel.squadr.presentation.views.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = StubServer.start()
        System.setProperty("squadr.hosts", server.baseUrl)
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.squadeasy.acf.firebaseinitprovider")
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("squadr.hosts")
        server.stop()
    }

    private fun nextScreen(): Intent {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the splash opened no screen")
    }

    @Test
    fun withoutATokenTheSplashOpensTheAuthScreen() {
        assertEquals("co.seldarel.squadr.presentation.views.auth.AuthActivity", nextScreen().component!!.className)
    }
}
