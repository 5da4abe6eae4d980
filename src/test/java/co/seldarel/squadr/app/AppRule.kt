package co.seldarel.squadr.app

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.server.StubServer
import java.time.Duration

/**
 * The app as Android starts it (SQDApp from the manifest, then its providers), with every host pointed at
 * a freshly seeded backend stand-in.
 */
class AppRule : ExternalResource() {

    lateinit var server: StubServer
    private val services = mutableListOf<ServiceController<*>>()

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    override fun before() {
        server = StubServer.start()
        System.setProperty("squadr.hosts", server.baseUrl)
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.squadeasy.acf.firebaseinitprovider")
    }

    override fun after() {
        services.forEach { it.destroy() }
        // Calls still in flight fail now and land in this test, not in the next one's main looper.
        server.stop()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        // A run still going keeps its one-second timer, and the run notification it updates, alive past
        // this test: the notification would land in the next one. Ending the run stops both.
        get<SportGpsUseCase>().reset()
        stopKoin()
        // One process starts WorkManager once; the next test's app starts it again. WorkManager keeps
        // it in two static fields, and its constraint trackers (network...) in a third: all belong to
        // this test's app.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Trackers::class.java.getMethod("setInstance", Trackers::class.java).invoke(null, null)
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

    /** Runs the main looper (and lets background work land) for [millis]. */
    fun runFor(millis: Long) = repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Android's part for a service of the app: created now; bindService hands its binder to the app. */
    fun <S : Service> service(type: Class<S>): ServiceController<S> = Robolectric.buildService(type).create().also {
        services += it
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, type), it.get().onBind(null))
    }

    /** The device's GPS reports a fix here ([accuracy] m accurate, 10 unless told, moving at 3 m/s). */
    fun gpsFix(latitude: Double, longitude: Double, altitude: Double = 170.0, accuracy: Float = 10f) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.altitude = altitude
            it.accuracy = accuracy; it.verticalAccuracyMeters = 5f; it.speed = 3f
            it.time = System.currentTimeMillis(); it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** The map a map fragment hands out (the stand-in keeps what the app draws on it). */
    fun map(fragment: SupportMapFragment): GoogleMap {
        var map: GoogleMap? = null
        fragment.getMapAsync { map = it }
        return waitFor { map }
    }

    /** The next activity the app started. */
    fun nextStartedActivity(): Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
}
