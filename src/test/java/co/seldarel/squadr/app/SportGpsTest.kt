/*
 * Drives the GPS run screens end to end under Robolectric. In @Before each test signs in, grants
 * location and notification permissions and sets a first fix. Tests then open SportGpsActivity or
 * its end and itinerary screens, feed fixes and clock time through the app rule, and check the
 * views, the tracking notification and the fake server's stored uploads. startRun, runNorth and
 * hold are the shared steps of a run. open keeps the last ActivityController in a field, so a test
 * can later walk that activity through pause, stop, start and resume. Tests that reach a map read
 * it through app.map on its SupportMapFragment.
 */
package co.seldarel.squadr.app

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import co.seldarel.squadr.common.entities.sport.SportGpsSignalValue
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.domain.interfaces.SportGpsRepositorySource
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.ActivitySportGpsBinding
import co.seldarel.squadr.presentation.databinding.FragmentItineraryPreviewBinding
import co.seldarel.squadr.presentation.databinding.FragmentSearchItineraryBinding
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.SportGpsNotification
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsLocationService
import co.seldarel.squadr.presentation.views.home.sportGps.end.SportGpsEndActivity
import co.seldarel.squadr.presentation.views.home.sportGps.itinerary.ItineraryCreationActivity
import co.seldarel.squadr.presentation.views.home.sportGps.itinerary.ItineraryPreview
import co.seldarel.squadr.presentation.views.splash.SplashActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SportGpsTest {

    @get:Rule
    val app = AppRule()

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        // Background location, foreground service and notification posting are granted along with
        // the two location permissions, so the tracking service can start and post its
        // notification; the permission test takes the location ones back afterwards.
        shadowOf(context).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS
        )
        // Every test starts from this fix: runNorth counts its steps from this latitude, and the
        // itinerary test expects its start marker here.
        app.gpsFix(45.7640, 4.8270)
    }

    /**
     * Reads the data binding of the first view under the activity's content frame; each !! fails
     * the test if there is no such child or the layout is not data-bound.
     */
    private fun <B : ViewDataBinding> FragmentActivity.binding(): B =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /**
     * Set by open, so tests that drive lifecycle steps act on the activity opened last.
     */
    private lateinit var controller: ActivityController<SportGpsActivity>

    /**
     * setup() takes the activity through create, start and resume and makes it visible before any
     * binding is read.
     */
    private fun open(intent: Intent): SportGpsActivity = Robolectric.buildActivity(SportGpsActivity::class.java, intent).setup().also { controller = it }.get()

    /**
     * Opens a plain run in DEFAULT mode for the activity id "run", the id the upload and reopening
     * tests expect back.
     */
    private fun openRun(): SportGpsActivity =
        open(Intent(context, SportGpsActivity::class.java).putExtra("intent_sport_gps", SportGpsIntentExtrasPresentationEntity(SportGpsMode.DEFAULT, "run", "Run")))

    /** Opens a run, presses start once the GPS is good, and lets Android start the tracking service. */
    private fun startRun(): ActivitySportGpsBinding {
        // The service controller is fetched before the start press because Robolectric only
        // records a started service; startCommand below hands it the start command by hand.
        val service = app.service(SportGpsLocationService::class.java)
        val screen = openRun().binding<ActivitySportGpsBinding>()
        // The map is ready and the GPS reading known.
        app.waitFor { screen.viewModel?.signalValueView?.value }
        // Before the start, Start is the only control.
        assertEquals(View.GONE, screen.pauseButton.visibility)
        screen.startButton.performClick()
        // The start press asking for a service is the cue that tracking has begun, so the wait is
        // on that recorded intent.
        app.waitFor { shadowOf(context).nextStartedService }
        service.startCommand(0, 1)
        return screen
    }

    /** Runs north from the start in steps of about 44 m, climbing 3 m a step. */
    private fun runNorth(steps: Int) = (1..steps).map { LatLng(45.7640 + it * 0.0004, 4.8270) }.onEachIndexed { i, it ->
        app.gpsFix(it.latitude, it.longitude, 173.0 + 3 * i)
        // Each fix is followed by one second of clock time, so five steps give the run about five
        // seconds and four gaps of about 44.5 m.
        app.runFor(1000)
    }

    /** Holds a hold-to-act button down long enough. */
    private fun hold(button: View) {
        // Only ACTION_DOWN is sent and the clock then runs 800 ms, so the button must act on a
        // press held that long without any release.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        app.runFor(800)
    }

    /**
     * Searches every view under the receiver for a TextView whose whole text equals the string;
     * gives null when none does.
     */
    private fun View.withText(text: String): View? = views(this).firstOrNull { it is android.widget.TextView && it.text.toString() == text }

    /**
     * Rounds to five decimals, about a metre, the precision an encoded polyline keeps, so points
     * that went through PolyUtil still compare equal to the fixes sent.
     */
    private fun rounded(points: List<LatLng>) = points.map { Math.round(it.latitude * 1e5) to Math.round(it.longitude * 1e5) }

    /**
     * Five fixes give four gaps of 0.0004 degrees, about 178 m in all, and 178 / 1609.344 ≈ 0.11
     * mi; for that to hold, the fix set before the start adds no distance.
     */
    @Test
    fun aRunIsTimedMeasuredPausedAndUploaded() {
        val screen = startRun()
        val route = runNorth(5)

        assertEquals("0.11 mi", screen.stateValueText.text.toString())
        assertEquals("Miles", screen.stateLabelText.text.toString())
        assertNotEquals("00:00", screen.headerValueText.text.toString())
        // While running, Pause is the only control.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(screen.pauseButton, screen.resumeButton, screen.stopButton).map { it.visibility })
        hold(screen.pauseButton)
        // Paused, the time stands still; back in front, the screen shows the time a mile takes at the distance and time run.
        val gps = app.get<SportGpsRepositorySource>().getCurrentGps()!!
        // Whole seconds are used, as on screen: for example 5000 ms over 178 m gives 5 × 1609.344
        // / 178 ≈ 45.2 s, formatted as 0'45".
        val secondsPerMile = (gps.duration / 1000).toInt() * 1609.344 / gps.distance
        // Going to the background and back makes the screen show the pace afresh; the wait skips
        // the placeholder shown while no pace is known.
        controller.pause().stop().start().resume()
        assertEquals(String.format("%d'%02d\"", (secondsPerMile / 60).toInt(), (secondsPerMile % 60).toInt()),
            app.waitFor { screen.secondValueText.text.toString().takeIf { it != "-'-\"" } })
        assertEquals(View.VISIBLE, screen.stopButton.visibility)
        hold(screen.stopButton)

        // Stopping a long enough run opens the end screen, and its intent_id extra is the key of
        // the upload the fake server stored.
        val end = app.nextStartedActivity()
        assertEquals(SportGpsEndActivity::class.java.name, end.component!!.className)
        val upload = app.server.state.gpsUploads.getValue(end.getStringExtra("intent_id")!!)
        assertEquals("run", upload.activityId)
        // The uploaded trace must hold exactly the five fixes in order, so the fix taken before
        // the start is left out.
        assertEquals(rounded(route), rounded(PolyUtil.decode(upload.body["polyline"] as String)))
        // Climbing from 173 m to 185 m gains 12 m.
        assertEquals(12.0, ((upload.body["elevations"] as Map<*, *>)["positiveCumulate"] as Number).toDouble(), 0.01)
    }

    /**
     * Reads the signal quality after a fix of a given accuracy in metres: a 100 m fix is expected
     * to read MEDIUM and a 10 m fix EXCELLENT.
     */
    @Test
    fun theGpsReadingGoesOnThroughAPauseAndStopsInTheBackground() {
        val screen = openRun().binding<ActivitySportGpsBinding>()
        fun reading(accuracy: Float): SportGpsSignalValue? {
            app.gpsFix(45.7640, 4.8270, accuracy = accuracy)
            app.runFor(1000)
            return screen.viewModel!!.signalValueView.value
        }
        app.waitFor { screen.viewModel?.signalValueView?.value }
        // A dialog over the screen pauses it without stopping it.
        controller.pause().resume()
        assertEquals(SportGpsSignalValue.MEDIUM, reading(100f))
        // In the background the GPS is let go, and taken again on return.
        controller.pause().stop()
        // The 200 m fix is sent while the screen is stopped, yet the reading stays at the MEDIUM
        // of the 100 m fix, because the released listener never receives it.
        assertEquals(SportGpsSignalValue.MEDIUM, reading(200f))
        controller.start().resume()
        // After start and resume, the 10 m fix is read within a second, so the listener is
        // registered again by then.
        assertEquals(SportGpsSignalValue.EXCELLENT, reading(10f))
    }

    /**
     * Two steps cover about 44.5 m between their fixes, below the 100 m limit, so stopping shows
     * the short-run popup instead of the end screen.
     */
    @Test
    fun aRunUnder100MetresIsOfferedForDiscardAndNotUploaded() {
        // Counted first because the fake server already holds seeded uploads; a discarded run must
        // not add to this count.
        val uploads = app.server.state.gpsUploads.size
        val screen = startRun()
        runNorth(2)
        hold(screen.pauseButton)
        hold(screen.stopButton)

        val popup = app.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The discard option is found by its label and leads to the main screen without any
        // upload.
        popup.window!!.decorView.withText(context.getString(R.string.sport_alert_distance_short_stop))!!.performClick()

        assertEquals("co.seldarel.squadr.presentation.MainActivity", app.nextStartedActivity().component!!.className)
        assertEquals(uploads, app.server.state.gpsUploads.size)
    }

    @Test
    fun theNotificationPausesAndResumesTheRun() {
        val screen = startRun()
        runNorth(1)
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification's first action, once the notification the service posts for the run's state offers it.
        fun sendAction(title: Int) = app.waitFor {
            // Looks up the notification under the fixed id the service uses and keeps waiting
            // until its first action carries the wanted title, since that action changes with the
            // run's state.
            shadowOf(notifications).getNotification(SportGpsNotification.NOTIFICATION_ID)?.actions?.first()?.takeIf { it.title == context.getString(title) }
        }.actionIntent.send()

        // Sending the action titled R.string.G2 must pause the run, so the screen shows Resume;
        // the action titled R.string.H2 must then bring Pause back and hide Resume.
        sendAction(R.string.G2)
        app.waitFor { (screen.resumeButton.visibility == View.VISIBLE).takeIf { it } }
        sendAction(R.string.H2)
        app.waitFor { (screen.pauseButton.visibility == View.VISIBLE && screen.resumeButton.visibility != View.VISIBLE).takeIf { it } }
    }

    /**
     * With a run still tracked, a fresh splash screen starts the run screen again with the same
     * run's extras instead of its usual route.
     */
    @Test
    fun reopeningTheAppDuringARunGoesBackToIt() {
        startRun()
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val next = app.nextStartedActivity()
        assertEquals(SportGpsActivity::class.java.name, next.component!!.className)
        assertEquals("run", (next.getSerializableExtra("intent_sport_gps") as SportGpsIntentExtrasPresentationEntity).activityId)
    }

    /**
     * Opens the end screen directly for a seeded upload of the signed-in user, with the flag that
     * sends Back to the main screen, which then gets asked to show the rating prompt.
     */
    @Test
    fun theSummaryShowsAnUploadedRunWithItsTrace() {
        val upload = app.server.state.gpsUploads.values.first { it.userId == "user-alice" }
        val intent = Intent(context, SportGpsEndActivity::class.java)
            .putExtra("intent_sport_gps", SportGpsIntentExtrasPresentationEntity(SportGpsMode.DEFAULT, upload.activityId))
            .putExtra("intent_id", upload.id)
            .putExtra("intent_redirect_main_activity", true)
        val end = Robolectric.buildActivity(SportGpsEndActivity::class.java, intent).setup().get()
        val map = app.map(end.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)

        val trace = PolyUtil.decode(upload.body["polyline"] as String)
        assertEquals(rounded(trace), rounded(app.waitFor { map.polylines.firstOrNull()?.points?.takeIf { it.isNotEmpty() } }))
        // The camera must have moved to fit the whole trace, so every decoded point lies inside
        // the visible bounds.
        app.waitFor { trace.all { map.projection.visibleRegion.latLngBounds.contains(it) }.takeIf { it } }
        // Alice's seeded run: 5.2 km in 29 minutes, a mile in 8'58".
        assertTrue(texts(end.findViewById<View>(android.R.id.content)!!).containsAll(listOf("3.23 mi", "29:00", "8'58\"")))
        end.onBackPressed()
        assertTrue(app.nextStartedActivity().getBooleanExtra("intent_show_rating", false))
    }

    /** From the run screen's itinerary link to the preview of the first address found for "Bellecour". */
    private fun previewBellecour(): ItineraryPreview {
        // The link must be shown and labelled before the click, since performClick would still act
        // on a hidden view.
        val link = openRun().binding<ActivitySportGpsBinding>().itineraryText
        assertTrue(link.isShown && link.text.isNotBlank())
        link.performClick()
        // Robolectric only records the started intent, so the itinerary activity is built from it
        // by hand.
        val creation = Robolectric.buildActivity(ItineraryCreationActivity::class.java, app.nextStartedActivity()).setup().get()
        val host = creation.supportFragmentManager.findFragmentById(R.id.nav_host_itinerary)!!

        // The search screen is the nav host's first child; its binding is looked up from its root
        // view once that view exists.
        val search = DataBindingUtil.getBinding<FragmentSearchItineraryBinding>(app.waitFor { host.childFragmentManager.fragments.firstOrNull()?.view })!!
        search.formSearch.editText.setText("Bellecour")
        // The first result row appears only after the typed query returns, so the click waits for
        // the view holder at position 0.
        app.waitFor { search.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }.performClick()

        // The wait ends once an ItineraryPreview fragment in the nav host has its view.
        return app.waitFor { host.childFragmentManager.fragments.firstOrNull { it is ItineraryPreview && it.view != null } as ItineraryPreview? }
    }

    @Test
    fun withoutLocationTheRunAndThePreviewAskForItInTheAppsName() {
        // Location is taken back after @Before granted it; the run screen and then the preview
        // each show one dialog, and the titles are compared in the order shown.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        previewBellecour()
        val titles = ShadowDialog.getShownDialogs().map { it.findViewById<android.widget.TextView>(R.id.titleText)!!.text.toString() }
        assertEquals(listOf("Squadr needs your location", "Location needed for Squadr"), titles)
    }

    @Test
    fun anItineraryIsFoundPreviewedAndFollowed() {
        val preview = previewBellecour()
        val card = DataBindingUtil.getBinding<FragmentItineraryPreviewBinding>(preview.requireView())!!
        assertEquals("Place Bellecour, 69002 Lyon, France", app.waitFor { card.mTopTextData.text.toString().takeIf { it.isNotEmpty() } })
        val bellecour = LatLng(45.7578, 4.832)
        val previewMap = app.map(preview.childFragmentManager.findFragmentById(R.id.D0) as SupportMapFragment)
        // Markers at both ends, and the route drawn to the picked address.
        assertEquals(listOf(LatLng(45.7640, 4.8270), bellecour), previewMap.markers.map { it.position })
        assertTrue(previewMap.isMyLocationEnabled)
        // Only the route's last point is compared, rounded, since the path between the two ends
        // comes from the route search.
        assertEquals(rounded(listOf(bellecour)), rounded(listOf(app.waitFor { previewMap.polylines.lastOrNull()?.points?.lastOrNull() })))
        assertEquals(1, previewMap.polylines.size)
        // The primary button starts the run screen in itinerary mode, with the picked address as
        // the route's end.
        card.mPrimaryButton.performClick()

        val follow = app.nextStartedActivity()
        val extras = follow.getSerializableExtra("intent_sport_gps") as SportGpsIntentExtrasPresentationEntity
        assertEquals(SportGpsMode.ITINERARY to bellecour, extras.mode to LatLng(extras.itineraryEndLocationLatitude!!, extras.itineraryEndLocationLongitude!!))
        // Opened through open, so controller now points at this second run screen.
        val gps = open(follow)
        val gpsMap = app.map(gps.supportFragmentManager.findFragmentById(R.id.sport_gps_map) as SupportMapFragment)
        // The run map must draw a line ending at the address; polylines that have no points yet
        // are passed over.
        assertEquals(rounded(listOf(bellecour)), rounded(listOf(app.waitFor { gpsMap.polylines.firstOrNull { it.points.isNotEmpty() }?.points?.last() })))
    }
}
