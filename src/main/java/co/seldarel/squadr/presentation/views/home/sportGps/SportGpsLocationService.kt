/*
 * Runs as a foreground service that turns fused location fixes into calls on the sport use case,
 * and turns PLAY and PAUSE broadcasts into resume and pause. onCreate builds the binder, shows the
 * foreground notification and gets the location client. onStartCommand registers the broadcast
 * receiver. A bound client reaches the instance through the binder's weak reference and calls
 * startLocationUpdates and stopLocationUpdates. The companion running flag is true from
 * onStartCommand until onDestroy, and onDestroy undoes the receiver, the location updates and the
 * notification.
 */
package co.seldarel.squadr.presentation.views.home.sportGps

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.SportGpsNotification
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import timber.log.Timber

// Foreground service that feeds GPS fixes to the sport use case and reacts to the notification's play/pause actions
class SportGpsLocationService : Service() {
    /**
     * Set in onCreate and nulled in onDestroy; onBind hands out whatever it holds at that moment.
     */
    private var binder: SportGpsBinder? = null

    /**
     * Resolved lazily by Koin on first access; the use case receives every accepted fix and the
     * play and pause commands.
     */
    private val useCase by inject<SportGpsUseCase>()
    private val resourcesManager by inject<ResourcesManager>()
    private val preferences by inject<SQRPreferences>()

    /**
     * Created in onCreate, where it is put in the foreground before any location work starts.
     */
    private var notification: SportGpsNotification? = null
    // Holds the callback strongly: with the WeakReference alone it could be collected before
    // startLocationUpdates, and no fix would ever be recorded.
    private var heldLocationCallback: LocationCallback? = null
    private val locationCallback = WeakReference(object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            //Nothing
        }

        override fun onLocationResult(locationResult: LocationResult) {
            // Each fix in the batch is checked on its own. Fixes without a speed are dropped, and
            // on API 26 and higher a fix whose vertical accuracy is exactly 0 is skipped too.
            // Mock-provider fixes are only logged and are still recorded.
            locationResult?.locations?.forEach { location ->
                if (location.hasSpeed()) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (location.getVerticalAccuracyMeters() == 0f) {
                            // return@forEach skips only this fix and moves to the next one. For
                            // example, in a batch of three where the second has vertical accuracy
                            // 0, the first and third are recorded.
                            return@forEach
                        }

                        if (location.isFromMockProvider) {
                            Timber.e(Exception("Cheat"), "user used mock locations")
                        }
                    } else {
                        if (location.isFromMockProvider) {
                            Timber.e(Exception("Cheat"), "user used mock locations")
                        }
                    }

                    recordLocation(location)
                }
            }
        }
    }.also { heldLocationCallback = it })
    private var locationClient: FusedLocationProviderClient? = null

    /**
     * A null action, or any action other than the two names below, is ignored.
     */
    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action == null) {
                return
            }

            when (action) {
                "NotificationReceiver.PLAY" -> useCase.resume()
                "NotificationReceiver.PAUSE" -> useCase.pause()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        binder = SportGpsBinder(WeakReference(this))
        val notification =
            SportGpsNotification(this, useCase, resourcesManager, preferences)
        this.notification = notification
        notification.startForegroundNotification()
        locationClient = LocationServices.getFusedLocationProviderClient(applicationContext)
    }

    /**
     * This runs on every start request, not once, so the flag and the receiver registration repeat
     * with each start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        running = true
        val filter = IntentFilter()
        filter.addAction("NotificationReceiver.PLAY")
        filter.addAction("NotificationReceiver.PAUSE")
        registerReceiver(notificationReceiver, filter)
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        running = false
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example if onStartCommand never ran; the error is logged so teardown continues.
        try {
            unregisterReceiver(notificationReceiver)
        } catch (e: Exception) {
            Timber.e(e, "onDestroy")
        }

        // Updates are removed before the references are dropped, because after clear() get()
        // returns null and the callback could no longer be passed for removal.
        locationCallback.get()?.let {
            locationClient?.removeLocationUpdates(it)
        }

        locationClient = null
        locationCallback.clear()
        binder = null
        // Passing true also removes the foreground notification.
        stopForeground(true)
        super.onDestroy()
    }

    private fun recordLocation(location: Location) {
        useCase.onLocationChanged(location)
    }

    /**
     * Needs locationClient from onCreate; otherwise the safe calls make this a no-op. Intervals
     * are in milliseconds, so fixes are requested about ten times a second, and only after a move
     * of at least 1 metre. Results arrive on the main looper, so onLocationResult and the use case
     * run on the main thread.
     */
    fun startLocationUpdates() {
        val locationRequest = LocationRequest.create()
        locationRequest.setInterval(100)
        locationRequest.setFastestInterval(100)
        locationRequest.setPriority(100)
        locationRequest.setSmallestDisplacement(1F)

        locationCallback.get()?.let {
            locationClient?.requestLocationUpdates(locationRequest, it, Looper.getMainLooper())
        }
    }

    fun stopLocationUpdates() {
        locationCallback.get()?.let {
            locationClient?.removeLocationUpdates(it)
        }
        locationCallback.clear()
    }

    companion object {
        /**
         * Shared by all instances in the process: it is set in onStartCommand and reset in
         * onDestroy, so isRunning reports whether a started instance is alive.
         */
        private var running = false

        fun isRunning(): Boolean = running
    }
}
