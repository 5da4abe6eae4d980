package co.seldarel.squadr.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.getActiveFragment
import co.seldarel.squadr.presentation.views.home.challenge.ChallengeView
import co.seldarel.squadr.presentation.views.home.course.CoursesView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.Boost
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val app = AppRule()

    private lateinit var main: MainActivity

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View = main.window.decorView) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** Waits until a view shows [text], and returns it. */
    private fun seen(text: String, root: () -> View = { main.window.decorView }): TextView =
        app.waitFor { views(root()).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.contains(text) } }

    /** Taps the view that shows [text] (or the first of its parents that takes taps). */
    private fun tap(text: String) {
        var view: View = seen(text)
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** The list row that holds [view]. */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    private fun screen(): Fragment? = main.supportFragmentManager.getActiveFragment()

    private fun openHome() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun homeShowsTheChallengeTheActivitiesAndTheQuizzes() {
        openHome()

        seen("Move Together Challenge")
        seen("How many steps a day are usually recommended?")
        seen("What is the length of a marathon")
        row(seen("run")).findViewById<View>(R.id.actionButton)!!.performClick()

        val started = app.nextStartedActivity()
        assertEquals("co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity", started.component!!.className)
    }

    @Test
    fun theChallengeCardOpensTheCurrentChallengeWithItsMissions() {
        openHome()
        tap("Move Together Challenge")

        app.waitFor { screen() as? ChallengeView }
        seen("Plant 100 trees")
    }

    @Test
    fun theCourseTileBehindSeeMoreOpensTheCourses() {
        openHome()
        tap("See 1 more")
        tap("See the course")

        app.waitFor { screen() as? CoursesView }
    }

    @Test
    fun theBoostPopupCountsTheBoostsReceived() {
        app.server.state.boosts += Boost("user-bob", "user-alice", Instant.now())
        openHome()
        seen("Move Together Challenge")
        main.findViewById<View>(R.id.u0)!!.performClick()

        val popup = app.waitFor { ShadowDialog.getLatestDialog() }
        assertEquals(true, texts(popup.window!!.decorView).any { it == "Boost hour 1: +20% points. 2 more hours can be added, each for 24 h." })
    }
}
