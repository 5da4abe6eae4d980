/*
 * Builds the notification channel with default importance, public lock-screen visibility, Do Not
 * Disturb bypass and no sound.
 */
package co.seldarel.squadr.presentation.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager

object NotificationUtils {

    val channelId: String = "squad_notification_channel"

    private val channelName: String = "SquadEasy notification"

    /**
     * Each call creates a new object, which takes effect only once it is registered with
     * NotificationManager.createNotificationChannel.
     */
    fun createNotificationChannel(): NotificationChannel {
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
        return NotificationChannel(channelId, channelName, importance).apply {
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setBypassDnd(true)
            vibrationPattern = longArrayOf(0)
            enableVibration(true)
            setSound(null, null)
        }
    }
}
