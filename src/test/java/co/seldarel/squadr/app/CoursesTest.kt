/*
 * Checks the courses map of MainActivity against the stub server's seeded courses. openCourses
 * logs Alice in, grants the location permissions, sets a GPS fix near Lyon, starts MainActivity
 * and navigates from the HomeView. The tests read markers from the map through app.map and tap
 * one, then follow the sheet's primary button into the SportGpsActivity intent it starts. The
 * filter tests open the filter screen, change checkboxes and compare the markers that remain.
 * Positions are compared by exact LatLng equality with the fields below.
 */
package co.seldarel.squadr.app

import android.Manifest
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.FragmentCoursesBinding
import co.seldarel.squadr.presentation.databinding.FragmentCoursesFilterBinding
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.views.home.HomeView
import co.seldarel.squadr.presentation.views.home.course.CoursesFilterView
import co.seldarel.squadr.presentation.views.home.course.CoursesView
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoursesTest {

    @get:Rule
    val app = AppRule()

    private lateinit var main: MainActivity

    // The seeded courses starting around Lyon; the Annecy one lies outside the map around the user.
    private val saone = LatLng(45.764, 4.827)
    private val croixRousse = LatLng(45.767, 4.833)
    /**
     * From the fix at (45.77, 4.83) this start is 0.07° north and 0.04° west, about 7.8 km and 3.1
     * km, so roughly 8.4 km away. Croix-Rousse is about 333 m and 233 m away, roughly 400 m.
     */
    private val montsDOr = LatLng(45.84, 4.79)
    private val teteDOr = LatLng(45.774, 4.85)
    private val rhoneSouth = LatLng(45.75, 4.842)

    /**
     * Runs before each test, so every test starts on the courses map with the same fix.
     */
    @Before
    fun openCourses() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        // The permissions are granted up front so that no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.FOREGROUND_SERVICE)
        app.gpsFix(45.77, 4.83)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen's way to the courses map.
        val home = app.waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is HomeView } }
        NavHostFragment.findNavController(home).navigate(R.id.P0)
    }

    /**
     * Waits for a CoursesView whose view exists, so that requireView() in the tests does not
     * throw.
     */
    private fun coursesView() = app.waitFor { fragments().firstOrNull { it is CoursesView && it.view != null } }

    /**
     * Looks only one level down, at the children of the activity's top-level fragments.
     */
    private fun fragments(): List<Fragment> =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    /**
     * Waits until at least one marker is on the map, so that assertions do not run before the
     * courses arrive.
     */
    private fun markersOn(map: GoogleMap) = app.waitFor { map.markers.takeIf { it.isNotEmpty() } }

    @Test
    fun theMapShowsTheCoursesAroundTheUserAndStartsTheOneTapped() {
        val courses = coursesView()
        val map = app.map(courses.childFragmentManager.findFragmentById(R.id.courses_map) as SupportMapFragment)
        val markers = markersOn(map)

        assertEquals(setOf(saone, croixRousse, montsDOr, teteDOr, rhoneSouth), markers.map { it.position }.toSet())

        map.clickMarker(markers.first { it.position == croixRousse })
        val sheet = DataBindingUtil.getBinding<FragmentCoursesBinding>(courses.requireView())!!
        // levelText holds the name of the tapped course; it is polled until it is no longer empty.
        assertEquals("Croix-Rousse climb", app.waitFor { sheet.levelText.text.toString().takeIf { it.isNotEmpty() } })
        sheet.primaryButton.performClick()

        // The user stands 400 m from its start: the run follows the course.
        val run = app.nextStartedActivity()
        // A course near the user starts in COURSE mode with the activity id "run".
        val extras = run.getSerializableExtra("intent_sport_gps") as SportGpsIntentExtrasPresentationEntity
        assertEquals(SportGpsMode.COURSE to "run", extras.mode to extras.activityId)
        // Builds the GPS activity from the captured intent, as the system would have started it.
        val gps = Robolectric.buildActivity(SportGpsActivity::class.java, run).setup().get()
        val gpsMap = app.map(gps.supportFragmentManager.findFragmentById(R.id.sport_gps_map) as SupportMapFragment)
        val course = PolyUtil.decode(extras.coursePolyline)
        // The drawn route must match the decoded polyline from the extras point for point.
        assertEquals(course, app.waitFor { gpsMap.polylines.firstOrNull { it.points.isNotEmpty() }?.points })
    }

    @Test
    fun aCourseStartingFarAwayOffersTheWayToItsStart() {
        val courses = coursesView()
        val map = app.map(courses.childFragmentManager.findFragmentById(R.id.courses_map) as SupportMapFragment)
        map.clickMarker(markersOn(map).first { it.position == montsDOr })
        val sheet = DataBindingUtil.getBinding<FragmentCoursesBinding>(courses.requireView())!!
        app.waitFor { sheet.levelText.text.toString().takeIf { it == "Monts d'Or trail" } }
        sheet.primaryButton.performClick()

        // 8 km away: the popup's button opens an itinerary from the user to the course's start.
        val popup = app.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The popup's first button asks for the way to the course's start.
        popup.findViewById<android.view.View>(R.id.firstButton)!!.performClick()
        val extras = app.nextStartedActivity().getSerializableExtra("intent_sport_gps") as SportGpsIntentExtrasPresentationEntity
        assertEquals(SportGpsMode.ITINERARY, extras.mode)
        // The itinerary starts at the course's first point, rebuilt from the two extras.
        assertEquals(montsDOr, LatLng(extras.itineraryStartLocationLatitude!!, extras.itineraryStartLocationLongitude!!))
    }

    /**
     * The markers are awaited first so that the courses are loaded, and the wait on sortGroup
     * ensures that checkboxes exist before the binding is returned.
     */
    private fun openFilter(): FragmentCoursesFilterBinding {
        val courses = coursesView()
        markersOn(app.map(courses.childFragmentManager.findFragmentById(R.id.courses_map) as SupportMapFragment))
        DataBindingUtil.getBinding<FragmentCoursesBinding>(courses.requireView())!!.topBar.binding.rightContainer.performClick()
        val filter = app.waitFor { fragments().firstOrNull { it is CoursesFilterView && it.view != null } }
        val binding = DataBindingUtil.getBinding<FragmentCoursesFilterBinding>(filter.requireView())!!
        app.waitFor { binding.sortGroup.childCount.takeIf { it > 0 } }
        return binding
    }

    /**
     * Course-type boxes come first, then difficulty boxes; only CheckBox instances are kept.
     */
    private fun boxes(b: FragmentCoursesFilterBinding) =
        (views(b.sortGroup) + views(b.priceGroup)).filterIsInstance<CheckBox>()

    @Test
    fun filtersLeaveOutTheUncheckedSourcesAndDifficulties() {
        val filter = openFilter()
        boxes(filter).first { it.text == "Cycle touring" }.performClick()
        boxes(filter).first { it.text == "Very hard" }.performClick()
        // The filter is applied only on Apply; the unchecked boxes alone do not change the map.
        control(filter.root, "Apply").performClick()

        val map = app.map(coursesView().childFragmentManager.findFragmentById(R.id.courses_map) as SupportMapFragment)
        // Leaving out one course type and one difficulty leaves only two of the five starts.
        assertEquals(setOf(croixRousse, teteDOr), markersOn(map).map { it.position }.toSet())
    }

    @Test
    fun clearChecksEveryBoxAgainAndEachHeadingStandsAboveItsList() {
        val filter = openFilter()
        // Each heading is the sibling right before its group, so both groups must share the
        // priceGroup's parent.
        val list = filter.priceGroup.parent as ViewGroup
        assertEquals("Difficulty", (list.getChildAt(list.indexOfChild(filter.priceGroup) - 1) as TextView).text)
        assertEquals("Course type", (list.getChildAt(list.indexOfChild(filter.sortGroup) - 1) as TextView).text)

        // The count is taken before any click, so Clear must bring back the same number of boxes.
        val count = boxes(filter).size
        boxes(filter).first { it.text == "Cycle touring" }.performClick()
        boxes(filter).first { it.text == "Very hard" }.performClick()
        control(filter.root, "Clear").performClick()
        // Polls until the count matches and every box is checked again.
        app.waitFor { boxes(filter).takeIf { boxes -> boxes.size == count && boxes.all { it.isChecked } } }
    }
}
