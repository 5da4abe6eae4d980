package co.seldarel.squadr.app

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.databinding.ActivitySportGpsBinding
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsLocationService
import android.content.Intent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportGpsTest {

    @get:Rule
    val app = AppRule()

    private fun at(lat: Double, lng: Double) {
        val ctx = RuntimeEnvironment.getApplication()
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 10f; speed = 3f; verticalAccuracyMeters = 5f; altitude = 170.0
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    private fun hold(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        pause(2)
    }

    private fun pause(seconds: Int) = repeat(seconds * 10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }

    @Test
    fun aRunIsTrackedAndUploaded() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS)
        val serviceController = Robolectric.buildService(SportGpsLocationService::class.java)
        val service = serviceController.create().get()
        shadowOf(ctx).setComponentNameAndServiceForBindService(ComponentName(ctx, SportGpsLocationService::class.java), service.onBind(null))
        at(45.7640, 4.8270)
        val intent = Intent(ctx, SportGpsActivity::class.java).putExtra("intent_sport_gps", SportGpsIntentExtrasPresentationEntity(SportGpsMode.DEFAULT, "run", "Run"))
        val activity = Robolectric.buildActivity(SportGpsActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.findBinding<ActivitySportGpsBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        app.waitFor { binding.startButton.isEnabled.takeIf { it } }
        at(45.7641, 4.8270)
        pause(2)
        binding.startButton.performClick()
        val started = app.waitFor { shadowOf(ctx).nextStartedService }
        println("started $started")
        serviceController.startCommand(0, 1)
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        println("requests before: " + shadowOf(lm).getLocationRequests("gps"))
        pause(1)
        println("requests after: " + shadowOf(lm).getLocationRequests("gps"))
        println("bound conns: " + shadowOf(ctx).boundServiceConnections)
        service.startLocationUpdates()
        println("requests after direct: " + shadowOf(lm).getLocationRequests("gps"))
        var lat = 45.7641
        repeat(5) { lat += 0.0004; at(lat, 4.8270); pause(1) }
        println("locations " + app.get<co.seldarel.squadr.domain.usecases.sport.SportGpsUseCase>().getLocations().size)
        println("distance: " + binding.stateValueText.text + " duration " + binding.headerValueText.text + " pace " + binding.secondValueText.text)
        hold(binding.pauseButton)
        println("paused; stop visible " + binding.stopButton.visibility)
        hold(binding.stopButton)
        val next = app.nextStartedActivity()
        println("next " + next + " " + app.server.state.gpsUploads)
        val end = Robolectric.buildActivity(co.seldarel.squadr.presentation.views.home.sportGps.end.SportGpsEndActivity::class.java, next).setup().get()
        val endMap = app.waitFor { end.supportFragmentManager.findFragmentById(co.seldarel.squadr.presentation.R.id.map) as? com.google.android.gms.maps.SupportMapFragment }
        var map: com.google.android.gms.maps.GoogleMap? = null
        endMap.getMapAsync { map = it }
        val lines = app.waitFor { map?.polylines?.takeIf { it.isNotEmpty() } }
        println("end trace " + lines.map { it.points })
        val eb = DataBindingUtil.findBinding<co.seldarel.squadr.presentation.databinding.ActivitySportGpsEndBinding>(end.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        println("end distance " + eb.distanceValue.text + " time " + eb.timeValue.text + " pace " + eb.paceValue.text)
    }

    @Test
    fun anItineraryIsSearchedPreviewedAndFollowed() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS)
        at(45.7640, 4.8270)
        val intent = Intent(ctx, SportGpsActivity::class.java).putExtra("intent_sport_gps", SportGpsIntentExtrasPresentationEntity(SportGpsMode.DEFAULT, "run", "Run"))
        val activity = Robolectric.buildActivity(SportGpsActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.findBinding<ActivitySportGpsBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        pause(1)
        println("itinerary visible " + binding.itineraryText.visibility)
        binding.itineraryText.performClick()
        val creationIntent = app.nextStartedActivity()
        println("creation " + creationIntent)
        val creation = Robolectric.buildActivity(co.seldarel.squadr.presentation.views.home.sportGps.itinerary.ItineraryCreationActivity::class.java, creationIntent).setup().get()
        val host = creation.supportFragmentManager.findFragmentById(co.seldarel.squadr.presentation.R.id.nav_host_itinerary)!!
        val search = app.waitFor { host.childFragmentManager.fragments.firstOrNull() }
        val sb = DataBindingUtil.getBinding<co.seldarel.squadr.presentation.databinding.FragmentSearchItineraryBinding>(search.requireView())!!
        sb.formSearch.editText.setText("Bellecour")
        val row = app.waitFor { sb.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }
        println("row " + (row as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { (g.getChildAt(it) as? android.widget.TextView)?.text } })
        row.performClick()
        val preview = app.waitFor { host.childFragmentManager.fragments.firstOrNull { it is co.seldarel.squadr.presentation.views.home.sportGps.itinerary.ItineraryPreview } }
        val pb = DataBindingUtil.getBinding<co.seldarel.squadr.presentation.databinding.FragmentItineraryPreviewBinding>(preview.requireView())!!
        app.waitFor { pb.mPrimaryButton.isEnabled.takeIf { it } }
        println("address " + pb.mTopTextData.text)
        val pmf = preview.childFragmentManager.findFragmentById(co.seldarel.squadr.presentation.R.id.D0) as com.google.android.gms.maps.SupportMapFragment
        var pmap: com.google.android.gms.maps.GoogleMap? = null
        pmf.getMapAsync { pmap = it }
        val route = app.waitFor { pmap?.polylines?.takeIf { it.isNotEmpty() } }
        println("preview markers " + pmap!!.markers.map { it.position } + " route " + route.map { it.points.size })
        pb.mPrimaryButton.performClick()
        val gpsIntent = app.nextStartedActivity()
        println("gps intent " + gpsIntent + " " + gpsIntent.getSerializableExtra("intent_sport_gps"))
        val gps = Robolectric.buildActivity(SportGpsActivity::class.java, gpsIntent).setup().get()
        val gmf = gps.supportFragmentManager.findFragmentById(co.seldarel.squadr.presentation.R.id.sport_gps_map) as com.google.android.gms.maps.SupportMapFragment
        var gmap: com.google.android.gms.maps.GoogleMap? = null
        gmf.getMapAsync { gmap = it }
        val it2 = app.waitFor { gmap?.polylines?.takeIf { l -> l.any { p -> p.points.isNotEmpty() } } }
        println("itinerary drawn " + it2.map { it.points.size })
    }
}
