/*
 * Handles Firebase Cloud Messaging for the app. A new token is passed to NotificationUseCase on a
 * background coroutine. An incoming message with a notification payload is shown as a local
 * notification that opens SplashActivity when tapped. Messages without a notification payload are
 * ignored. Both dependencies are injected lazily through Koin.
 */
package co.seldarel.squadr.app

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.domain.usecases.NotificationUseCase
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.utils.NotificationUtils
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squadeasy.acf.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SQDFirebaseMessagingService : FirebaseMessagingService() {

  private val notificationUseCase: NotificationUseCase by inject()
  private val resourcesManager: ResourcesManager by inject()

  private fun sendFcmTokenToServer(
    token: String
  ) {
    // Each call starts a new coroutine on the IO dispatcher that is not tied to the service
    // lifecycle. Only errors from the flow are acted on, by logging them through SQRLogger.
    CoroutineScope(Dispatchers.IO).launch {
      collectFlow(
        flow = notificationUseCase.isNotificationEnabled(token),
        onStart = {},
        onSuccess = {},
        onError = { SQRLogger.logThrowable(it) },
        onCompletion = {}
      )
    }
  }

  override fun onMessageReceived(
    remoteMessage: RemoteMessage
  ) {
    remoteMessage.notification?.run {
      val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager

      val intent = Intent(
        applicationContext,
        SplashActivity::class.java
      )

      // The fixed request code 99 with FLAG_UPDATE_CURRENT makes every notification reuse and
      // update the same PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 or
      // later.
      val notifyPendingIntent = PendingIntent.getActivity(
        applicationContext,
        99,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )

      val notificationBuilder = NotificationCompat.Builder(
        applicationContext,
        NotificationUtils.channelId
      )
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentTitle(title.orEmpty())
        .setContentText(body.orEmpty())
        .setContentIntent(notifyPendingIntent)
        .setColor(resourcesManager.primaryColor)
        .setSmallIcon(R.drawable.ic_stat_name)
        .setChannelId(NotificationUtils.channelId)
        .setAutoCancel(true)

      // Notification channels exist only from API 26. Creating a channel whose id already exists
      // does not create a duplicate, so repeating this call on each message is harmless.
      if (Utils.isSdkAtLeast(Build.VERSION_CODES.O) && notificationManager != null) {
        notificationManager.createNotificationChannel(
          NotificationUtils.createNotificationChannel()
        )
      }

      // The fixed id 0 makes each new message replace the previous notification instead of
      // stacking.
      notificationManager?.notify(0, notificationBuilder.build())
    }
  }

  override fun onNewToken(token: String) {
    sendFcmTokenToServer(token)
  }
}
