/*
 * Robolectric tests of MainActivity's bottom bar: which items it shows, how each item keeps its
 * own navigation stack, and the full-screen image activity. The tab extension reads the primary
 * navigation fragment's NavController and waits until it shows a destination. Each navigation step
 * is followed by a waitFor on the destination id before the next action. The image test builds the
 * started activity from the recorded intent, because Robolectric records started activities but
 * does not launch them.
 */
package co.seldarel.squadr.app

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.ActivityImageFullScreenBinding
import co.seldarel.squadr.presentation.views.image.ImageFullScreenActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** S17, S18: the main shell's tabs, each with its own back stack (com.torvera.watson), and the full-screen image. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @get:Rule
    val app = AppRule()

    private fun openMain(): MainActivity {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Looked up again on every access; the !! fails the test if the bar is missing.
     */
    private val MainActivity.bar: BottomNavigationView get() = findViewById(R.id.e)!!

    /** The selected tab's navigation, once its host is attached and showing a destination. */
    private fun MainActivity.tab(): NavController = app.waitFor {
        (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.navController?.takeIf { it.currentDestination != null }
    }

    @Test
    fun theShellHasATabPerEnabledFeatureStartingAtHome() {
        @Suppress("UNCHECKED_CAST")
        (app.server.state.space["featuresEnabled"] as MutableList<Any?>).remove("chat")
        val main = openMain()

        val menu = main.bar.menu
        assertEquals(listOf("Home", "Team", "Social wall", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(R.id.L, main.bar.selectedItemId)
        assertEquals(R.id.L, main.tab().currentDestination!!.id)
    }

    @Test
    fun eachTabKeepsItsOwnBackStack() {
        val main = openMain()
        main.bar.selectedItemId = R.id.t2
        app.waitFor { main.tab().currentDestination!!.id.takeIf { it == R.id.t2 } }
        main.tab().navigate(R.id.y1)
        // The destination reached has a different id from the one passed to navigate, so the wait
        // is on that destination.
        app.waitFor { main.tab().currentDestination!!.id.takeIf { it == R.id.s2 } }
        // The team's points details are full screen: the bar hides.
        assertEquals(View.GONE, main.bar.visibility)
        main.onBackPressedDispatcher.onBackPressed()
        app.waitFor { main.tab().currentDestination!!.id.takeIf { it == R.id.t2 } }
        assertEquals(View.VISIBLE, main.bar.visibility)
        main.tab().navigate(R.id.B1)
        app.waitFor { main.tab().currentDestination!!.id.takeIf { it == R.id.z2 } }

        main.bar.selectedItemId = R.id.L
        app.waitFor { main.tab().currentDestination!!.id.takeIf { it == R.id.L } }
        main.bar.selectedItemId = R.id.t2
        // Selecting the item again restores the destination that was on top of that stack, not the
        // item's start destination.
        app.waitFor { main.tab().currentDestination!!.id.takeIf { it == R.id.z2 } }

        // Back unwinds the team tab, then returns to the home tab.
        main.onBackPressedDispatcher.onBackPressed()
        app.waitFor { main.tab().currentDestination!!.id.takeIf { it == R.id.t2 } }
        main.onBackPressedDispatcher.onBackPressed()
        // A back press on the stack's start destination switches the bar's selection rather than
        // leaving the activity.
        app.waitFor { main.bar.selectedItemId.takeIf { it == R.id.L } }
        assertEquals(R.id.L, main.tab().currentDestination!!.id)
    }

    @Test
    fun anImageOpensFullScreenAndClosesOnItsButton() {
        val main = openMain()
        main.openImageFullScreen("${app.server.baseUrl}/images/seed-team-rockets")

        // The full-screen activity is built from the intent that openImageFullScreen recorded.
        val image = Robolectric.buildActivity(ImageFullScreenActivity::class.java, app.nextStartedActivity()).setup().get()
        val screen = DataBindingUtil.findBinding<ActivityImageFullScreenBinding>(image.findViewById<View>(R.id.M)!!)!!
        // The image is fetched from the stub server, so the drawable is awaited before the button
        // is tapped.
        app.waitFor { screen.fullScreenImage.drawable }
        screen.fullScreenButton.performClick()
        // The button finishes the activity.
        assertTrue(image.isFinishing)
    }
}
