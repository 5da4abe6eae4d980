package co.seldarel.squadr.app

import android.content.Intent
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.AuthUseCase
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * The app as Android starts it (SQDApp from the manifest, then its providers), with every host pointed at
 * a freshly seeded backend stand-in.
 */
class AppRule : ExternalResource() {

    lateinit var server: StubServer

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    override fun before() {
        server = StubServer.start()
        System.setProperty("squadr.hosts", server.baseUrl)
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.squadeasy.acf.firebaseinitprovider")
    }

    override fun after() {
        // Calls still in flight fail now and land in this test, not in the next one's main looper.
        server.stop()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        stopKoin()
        // One process starts WorkManager once; the next test's app starts it again.
        WorkManagerImpl.setDelegate(null)
        System.clearProperty("squadr.hosts")
    }

    /** Signs a seed user in through the app's own use case, which stores the token. */
    fun logIn(email: String, password: String) = runBlocking {
        get<AuthUseCase>().postLogin(email, password, "en").toList()
        check(get<SQRPreferences>().all["token"] != null)
    }

    /** Runs the main looper (and lets background work land) until [done] gives a value. */
    fun <T> waitFor(seconds: Int = 20, done: () -> T?): T {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came within $seconds s")
    }

    /** The next activity the app started. */
    fun nextStartedActivity(): Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
}
