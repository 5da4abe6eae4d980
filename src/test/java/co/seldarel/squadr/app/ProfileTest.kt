/*
 * Robolectric tests of the profile screens inside MainActivity, on a 1200dp-tall screen. The
 * height matters because a RecyclerView's childCount counts only laid-out rows, and rows reads
 * that count. openProfile signs in, selects a bar item and, given a user id, navigates to that
 * user's profile with hideNavBar set. Helpers read views by id: text returns a view's text only
 * when it is shown and not empty, and rows and row wait for a list's laid-out rows. Tests assert
 * shown texts, destination ids, navigation arguments and the stub server's records.
 */
package co.seldarel.squadr.app

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.FragmentUserProfileBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.QuizAnswer
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProfileTest {

    @get:Rule
    val app = AppRule()

    /**
     * Assigned in openProfile, or directly in the test that needs another bar item first.
     */
    private lateinit var main: MainActivity

    /** Alice in the main shell, on her profile tab or on another user's profile as the team page opens it. */
    private fun openProfile(userId: String? = null) {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.e)!!.selectedItemId = R.id.z2
        // navigate waits for a NavController, then passes the user id and hideNavBar as arguments.
        if (userId != null) app.waitFor { nav() }.navigate(R.id.z2, bundleOf("id" to userId, "hideNavBar" to true))
        // Waits until the title shows text, so the profile has loaded.
        app.waitFor { text(R.id.titleText) }
    }

    /**
     * The binding is found from the title view; !! fails if that view is not in a profile binding.
     */
    private fun profile() = DataBindingUtil.findBinding<FragmentUserProfileBinding>(main.findViewById<View>(R.id.titleText)!!)!!
    private fun nav() = (main.supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.navController
    private fun destination() = nav()?.currentDestination?.id
    /**
     * Returns null for a hidden or empty view, so waitFor keeps waiting on it.
     */
    private fun text(id: Int) = main.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()?.takeIf { it.isNotEmpty() }
    /**
     * Waits for at least one laid-out row; the rows are read from that moment only.
     */
    private fun rows(id: Int) = app.waitFor { main.findViewById<RecyclerView>(id)?.takeIf { it.childCount > 0 } }
        .let { list -> (0 until list.childCount).map { i -> list.getChildAt(i)!! } }
    private fun row(listId: Int, textId: Int, text: String) =
        rows(listId).first { it.findViewById<TextView>(textId)!!.text.toString() == text }

    @Test
    fun theProfileTabShowsTheOwnStatistics() {
        openProfile()

        assertEquals("Alice Martin", text(R.id.titleText))
        assertEquals("Rockets", text(R.id.locationText))
        // The rows must appear in exactly this order.
        assertEquals(listOf("Walk", "Run", "Quiz", "Missions"), rows(R.id.posts_list).map { it.findViewById<TextView>(R.id.titleView)!!.text.toString() })
    }

    @Test
    fun anotherUsersPrivateProfileHidesTheActivities() {
        openProfile("user-david")

        // Only the first name is compared, taken from the text before the first space.
        assertEquals("David", text(R.id.titleText)?.substringBefore(" "))
        app.waitFor { profile().headerLayout.takeIf { it.isShown } }
        // On the private profile, the activities list is gone once the header shows.
        assertEquals(View.GONE, profile().postsList.visibility)
    }

    @Test
    fun boostingATeammateShowsTheBoostAndItsButtonOpensAChatWithHim() {
        openProfile("user-bob")

        app.waitFor { profile().followButton.takeIf { it.isShown } }
        control(profile().root, "Boost").performClick()

        // The button's text counts one boost and the name of the user who gave it; the server
        // holds exactly that one boost pair.
        assertEquals("Boosted by 1: Alice", app.waitFor { text(R.id.messageButton) })
        assertEquals(listOf("user-alice" to "user-bob"), app.server.state.boosts.map { it.fromId to it.toId })
        main.findViewById<View>(R.id.messageButton)!!.performClick()
        app.waitFor { destination().takeIf { it == R.id.n } }
        // The destination reached carries the profile user's id as its argument.
        assertEquals("user-bob", nav()!!.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun theOwnProfileOptionsOpenTheSettingsAndTheTeamNameTheRanking() {
        app.logIn("alice@teamapp.example", "alice-pass-1")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The team tab is where the app learns the own team's id.
        main.findViewById<BottomNavigationView>(R.id.e)!!.selectedItemId = R.id.t2
        app.waitFor { text(R.id.infoText) }
        main.findViewById<BottomNavigationView>(R.id.e)!!.selectedItemId = R.id.z2
        app.waitFor { text(R.id.titleText) }

        main.findViewById<View>(R.id.right_container)!!.performClick()
        app.waitFor { destination().takeIf { it == R.id.g2 } }
        // Popping the stack returns to the profile before the team name is tapped.
        nav()!!.popBackStack()
        app.waitFor { text(R.id.locationText) }
        main.findViewById<View>(R.id.locationText)!!.performClick()
        app.waitFor { destination().takeIf { it == R.id.M1 } }
        // Waits until the pager's adapter has at least one page.
        app.waitFor { main.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount?.takeIf { it > 0 } }
    }

    @Test
    fun theRunHistoryListsTheGpsSessionsAndOneOpensItsSummary() {
        openProfile()

        control(row(R.id.posts_list, R.id.titleView, "Run"), "History").performClick()
        app.waitFor { destination().takeIf { it == R.id.y2 } }
        control(rows(R.id.recyclerView).single(), "Details").performClick()

        val summary = app.nextStartedActivity()
        assertEquals("co.seldarel.squadr.presentation.views.home.sportGps.end.SportGpsEndActivity", summary.component!!.className)
        // The summary is opened with the id of the signed-in user's only GPS upload on the stub
        // server, passed in the intent_id extra.
        assertEquals(app.server.state.gpsUploads.values.single { it.userId == "user-alice" }.id, summary.getStringExtra("intent_id"))
    }

    @Test
    fun theMissionsHistoryListsTheMissionsAchieved() {
        openProfile()

        control(row(R.id.posts_list, R.id.titleView, "Missions"), "History").performClick()
        app.waitFor { destination().takeIf { it == R.id.y2 } }

        assertEquals(listOf("Walk (solo, day)", "Walk (solo, day)"),
            rows(R.id.recyclerView).map { it.findViewById<TextView>(R.id.titleView)!!.text.toString().substringBefore(" - ") })
    }

    @Test
    fun anAnsweredQuizIsInTheQuizHistoryAndOpensItsResult() {
        // Seeded before opening so the quiz history has a row for this answer.
        app.server.state.quizAnswers["user-alice|quiz-1"] = QuizAnswer(listOf("q1-b"), "10,000", true, Instant.now())
        openProfile()

        control(row(R.id.posts_list, R.id.titleView, "Quiz"), "History").performClick()
        app.waitFor { destination().takeIf { it == R.id.y2 } }
        control(rows(R.id.recyclerView).single(), "See the answers").performClick()

        app.waitFor { destination().takeIf { it == R.id.G1 } }
        // The result screen gets the quiz's id as its argument.
        assertEquals("quiz-1", nav()!!.currentBackStackEntry!!.arguments!!.getString("id"))
    }
}
