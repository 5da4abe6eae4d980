package co.seldarel.squadr.app

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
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

    @Test
    fun theMapShowsTheCoursesInTheVisibleArea() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE)
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.77; longitude = 4.83; accuracy = 10f; time = System.currentTimeMillis() })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        println("home fragments: " + main.supportFragmentManager.fragments + " " + main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is co.seldarel.squadr.presentation.views.home.HomeView }
        androidx.navigation.fragment.NavHostFragment.findNavController(home).navigate(R.id.P0)
        val mapFragment = app.waitFor { findFragment(main, R.id.courses_map) as? SupportMapFragment }
        var map: GoogleMap? = null
        mapFragment.getMapAsync { map = it }
        val markers = app.waitFor { map?.markers?.takeIf { it.isNotEmpty() } }
        println("markers: " + markers.map { it.position })
        map!!.clickMarker(markers.first())
        val binding = androidx.databinding.DataBindingUtil.getBinding<co.seldarel.squadr.presentation.databinding.FragmentCoursesBinding>(mapFragment.requireParentFragment().requireView())!!
        val title = app.waitFor { binding.levelText.text?.toString()?.takeIf { it.isNotEmpty() } }
        println("title $title")
        binding.topBar.binding.rightContainer.performClick()
        val coursesView = mapFragment.requireParentFragment()
        val filter = app.waitFor { coursesView.parentFragmentManager.fragments.firstOrNull { it is co.seldarel.squadr.presentation.views.home.course.CoursesFilterView }?.takeIf { it.view != null } }
        val fb = androidx.databinding.DataBindingUtil.getBinding<co.seldarel.squadr.presentation.databinding.FragmentCoursesFilterBinding>(filter.requireView())!!
        app.waitFor { fb.sortGroup.childCount.takeIf { it > 0 } }
        println("sources " + (0 until fb.sortGroup.childCount).map { (fb.sortGroup.getChildAt(it) as android.widget.CheckBox).let { c -> c.text.toString() + "=" + c.isChecked } })
        println("difficulties " + (0 until fb.priceGroup.childCount).map { (fb.priceGroup.getChildAt(it) as android.widget.CheckBox).let { c -> c.text.toString() + "=" + c.isChecked } })
        (0 until fb.sortGroup.childCount).map { fb.sortGroup.getChildAt(it) as android.widget.CheckBox }.first { it.text.contains("FFVELO") }.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        val mapFragment2 = app.waitFor { (findFragment(main, R.id.courses_map) as? SupportMapFragment)?.takeIf { it.view != null } }
        var map2: GoogleMap? = null
        mapFragment2.getMapAsync { map2 = it }
        repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        println("markers after filter: " + map2?.markers?.map { it.position })
    }

    private fun findFragment(activity: FragmentActivity, id: Int): Fragment? {
        fun search(fm: androidx.fragment.app.FragmentManager): Fragment? {
            fm.findFragmentById(id)?.let { return it }
            return fm.fragments.firstNotNullOfOrNull { search(it.childFragmentManager) }
        }
        return search(activity.supportFragmentManager)
    }
}
