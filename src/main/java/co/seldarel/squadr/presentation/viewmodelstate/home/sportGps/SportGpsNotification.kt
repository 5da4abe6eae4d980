/*
 * Keeps the ongoing notification of a GPS sport session in step with that session. On construction
 * it creates the channel on API 26 and later, prebuilds one builder for the running state and one
 * for the paused state, and then starts two collectors in GlobalScope. Location-state emissions
 * store the new state, and those emissions and duration ticks both read the latest sport entity
 * and repost the notification under one ID. The stored state decides which builder is posted.
 * startForegroundNotification promotes the service using the running builder.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.sportGps

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.sport.SportGpsLocationState
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.entities.sport.SportGpsPresentationEntity
import co.seldarel.squadr.presentation.mappers.sport.sportGps.toSportGpsPresentation
import co.seldarel.squadr.presentation.utils.NotificationUtils
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsLocationService
import co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase

import java.text.NumberFormat

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every context used here is the service's application context, and the service also receives
 * startForeground.
 */
class SportGpsNotification(
    private val service: SportGpsLocationService,
    private val sportGpsUseCase: SportGpsUseCase,
    private val resourcesManager: ResourcesManager,
    private val preferences: SQRPreferences
) {

    companion object {
        /**
         * startForeground and every notify call share this ID, so each update replaces the one
         * notification instead of adding another.
         */
        const val NOTIFICATION_ID = 8021991
    }

    /**
     * Both builders are assigned in buildNotifications during init, before any collector can reach
     * updateNotification.
     */
    private lateinit var resumeNotificationBuilder: NotificationCompat.Builder
    private lateinit var pauseNotificationBuilder: NotificationCompat.Builder
    /**
     * Stays null until the first location-state emission, and while it is null updateNotification
     * posts nothing.
     */
    private var locationState: SportGpsLocationState? = null
    private val numberFormat = NumberFormat.getInstance()
    private var notificationManager: NotificationManager? = null

    init {
        numberFormat.minimumFractionDigits = 1
        numberFormat.maximumFractionDigits = 2

        // The safe cast can leave this null, and every later notify call then does nothing through
        // the ?. operator.
        notificationManager = service.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Notification channels exist only from API 26 (O), so older versions skip channel
        // creation.
        if (Utils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            notificationManager?.createNotificationChannel(NotificationUtils.createNotificationChannel())
        }

        // This must run before initObservers, because collector callbacks use the lateinit
        // builders.
        buildNotifications()
        initObservers()
    }

    /**
     * If the use case has intent extras, this targets SportGpsActivity and copies them into a
     * presentation entity with isStop under "intent_sport_gps". Otherwise it targets MainActivity
     * with no extras. Extras are read only once, at construction, so later changes do not reach
     * these intents.
     */
    private fun buildActivityIntent(context: Context, isStop: Boolean): Intent =
        sportGpsUseCase.getIntentExtras()?.let { args ->
            Intent(context, SportGpsActivity::class.java).putExtra(
                "intent_sport_gps", SportGpsIntentExtrasPresentationEntity(
                    args.mode,
                    args.activityId,
                    args.activityName,
                    isStop,
                    args.itineraryStartLocationLatitude,
                    args.itineraryStartLocationLongitude,
                    args.itineraryEndLocationLatitude,
                    args.itineraryEndLocationLongitude,
                    args.coursePolyline
                )
            )
        } ?:
        Intent(context, MainActivity::class.java)

    private fun buildNotifications() {
        //Stop activity PI
        val stopActivityIntent = buildActivityIntent(service.applicationContext, true).apply {
            // This extra is added on top of the isStop flag that is already in the entity.
            putExtra("NotificationReceiver.STOP", true)
        }
        // The request code differs from the open-app one. Both intents can name the same activity,
        // and PendingIntent matching ignores extras, so a shared code would hand back one
        // PendingIntent with one set of extras.
        val stopActivityPendingIntent = PendingIntent.getActivity(
            service.applicationContext,
            4523,
            stopActivityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        //Open app PI
        val openAppIntent = buildActivityIntent(service.applicationContext, false)
        val openAppPendingIntent = PendingIntent.getActivity(
            service.applicationContext,
            706,
            openAppIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        //Pause activity PI
        val pauseActivityIntent = Intent("NotificationReceiver.PAUSE")
        // This intent carries only an action. It shares its request code with the resume
        // broadcast, but the two different actions keep the two PendingIntents distinct.
        val pauseActivityPendingIntent = PendingIntent.getBroadcast(
            service.applicationContext,
            232017,
            pauseActivityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        //Resume stop action
        val resumeStopAction = NotificationCompat.Action.Builder(
            null, service.getString(R.string.F2), stopActivityPendingIntent
        ).build()

        //Resume notifications
        resumeNotificationBuilder = NotificationCompat.Builder(
            service.applicationContext,
            NotificationUtils.channelId
        )
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(sportGpsUseCase.getActivityName()?.replaceFirstChar { it.titlecase(resourcesManager.locale) } ?: "")
            .setContentIntent(openAppPendingIntent)
            .setColor(resourcesManager.primaryColor)
            .addAction(NotificationCompat.Action.Builder(
                null,
                service.getString(R.string.G2),
                pauseActivityPendingIntent
            ).build())
            .addAction(resumeStopAction)
            .setChannelId(NotificationUtils.channelId)
            .setSmallIcon(R.drawable.c)
            .setVibrate(longArrayOf(0))

        //Resume pause action
        val resumeActivityIntent = Intent("NotificationReceiver.PLAY")
        // The resume broadcast is used only by the pause builder, while the stop action is shared
        // by both builders.
        val resumeActivityPendingIntent = PendingIntent.getBroadcast(
            service.applicationContext,
            232017,
            resumeActivityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        //Pause notifications
        pauseNotificationBuilder = NotificationCompat.Builder(
            service.applicationContext,
            NotificationUtils.channelId
        )
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle("Tu fais une pause")
            .setContentText("Appuie pour plus d'infos")
            .setContentIntent(openAppPendingIntent)
            .setColor(resourcesManager.primaryColor)
            .addAction(NotificationCompat.Action.Builder(
                null,
                service.getString(R.string.H2),
                resumeActivityPendingIntent
            ).build())
            .addAction(resumeStopAction)
            .setChannelId(NotificationUtils.channelId)
            .setSmallIcon(R.drawable.c)
            .setVibrate(longArrayOf(0))
    }

    /**
     * The two collectors run independently and are never cancelled here.
     */
    private fun initObservers() {
        sportGpsUseCase.getLocationStateFlow()
            .onEach { state ->
                val currentSportEntity = sportGpsUseCase.getSportEntityFlow().first()
                // The state is stored before updateNotification runs, so the builder chosen
                // matches this emission.
                locationState = state
                //Update textual data for the notifications
                updateNotification(currentSportEntity.toSportGpsPresentation(preferences, resourcesManager))
            }.launchIn(GlobalScope)
        // Duration ticks change only the text. They reuse the last stored state and post nothing
        // until a location state has arrived.
        sportGpsUseCase.getDurationFlow()
            .onEach {
                val currentSportEntity = sportGpsUseCase.getSportEntityFlow().first()
                updateNotification(currentSportEntity.toSportGpsPresentation(preferences, resourcesManager))
            }.launchIn(GlobalScope)
    }

    /**
     * START and RESUME join time and distance with two spaces. For example, time "12:30" and
     * distance "2.4 km" give "12:30  2.4 km". PAUSE posts its fixed text, and any other state
     * posts nothing.
     */
    private fun updateNotification(sportGps: SportGpsPresentationEntity) {
        when (locationState) {
            SportGpsLocationState.START,
            SportGpsLocationState.RESUME -> {
                resumeNotificationBuilder.setContentText("${sportGps.time}  ${sportGps.distance}")
                notificationManager?.notify(
                    NOTIFICATION_ID,
                    resumeNotificationBuilder.build() ?: return
                )
            }
            // The paused text was fixed at build time, so the sportGps values are not used in this
            // branch.
            SportGpsLocationState.PAUSE -> {
                notificationManager?.notify(
                    NOTIFICATION_ID,
                    pauseNotificationBuilder.build()
                )
            }
            else -> {}
        }
    }

    /**
     * Always uses the running builder, whatever the locationState. Its text is whatever the last
     * START or RESUME update set, and it is empty before the first one.
     */
    fun startForegroundNotification() {
        resumeNotificationBuilder.build()?.let {
            service.startForeground(NOTIFICATION_ID, it)
        }
    }
}
