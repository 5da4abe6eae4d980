/*
 * Robolectric tests of SQDFirebaseMessagingService, built and created directly instead of being
 * started by the messaging library. One test registers a push token and checks the stub server
 * stores it under the device's unique id, then checks that logging out removes it. The other test
 * shows that only a message carrying notification keys posts a notification, and that its tap
 * intent targets SplashActivity.
 */
package co.seldarel.squadr.app

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.AuthUseCase
import co.seldarel.squadr.presentation.views.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @get:Rule
    val app = AppRule()

    /**
     * A getter, so each use builds and creates a new service instance.
     */
    private val service get() = Robolectric.buildService(SQDFirebaseMessagingService::class.java).create().get()

    @Test
    fun aNewPushTokenIsRegisteredWithTheServerAndRemovedOnLogOut() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        val device = app.get<SQRPreferences>().uniqueId!!

        service.onNewToken("push-token-1")

        // The stub's token map is read inside a lock on the server state; the entry pairs the user
        // id with the token.
        assertEquals("user-alice" to "push-token-1", app.waitFor { synchronized(app.server.state) { app.server.state.notificationTokens[device] } })
        // toList collects the log-out flow to completion before the token is checked again.
        runBlocking { app.get<AuthUseCase>().logOut().toList() }
        assertEquals(null, synchronized(app.server.state) { app.server.state.notificationTokens[device] })
    }

    @Test
    fun aPushWithANotificationShowsOneThatOpensTheAppAndADataOnlyPushShowsNone() {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // The bundle has no notification keys, so it is a data-only message.
        service.onMessageReceived(RemoteMessage(bundleOf("chat" to "team")))
        assertEquals(0, manager.allNotifications.size)

        // The gcm.n. keys hold the notification's title and body in the bundle that RemoteMessage
        // wraps.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Rockets", "gcm.n.body" to "Bob: Count me in.")))
        val shown = manager.allNotifications.single()
        assertEquals(listOf("Rockets", "Bob: Count me in."),
            listOf(shown.extras.getString(NotificationCompat.EXTRA_TITLE), shown.extras.getString(NotificationCompat.EXTRA_TEXT)))
        // The notification's tap intent, read back from its PendingIntent, opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
