/*
 * Robolectric tests that sign a seeded user in, start MainActivity and drive the home tab by
 * finding text on screen, tapping it, and then checking the fragment shown, the next started
 * activity or the stub server's state. The helpers build on one another: seen waits for a shown
 * TextView containing the text, tap climbs from it to a clickable ancestor, touch replays a
 * finger's down and up inside a row, and screen waits for a fragment of the requested type.
 * openHome has to run before any helper that reads main. Tests that seed server state do it before
 * openHome so the app reads it when home opens; the meanwhile-answered quiz seeds it after its
 * screen is up.
 */
package co.seldarel.squadr.app

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.getActiveFragment
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.views.home.HomeView
import co.seldarel.squadr.presentation.views.home.challenge.ChallengeOverView
import co.seldarel.squadr.presentation.views.home.challenge.ChallengeView
import co.seldarel.squadr.presentation.views.home.course.CoursesView
import co.seldarel.squadr.presentation.views.home.quiz.QuizAnswerView
import co.seldarel.squadr.presentation.views.home.quiz.QuizView
import co.seldarel.squadr.presentation.views.home.weather.WeatherView
import co.seldarel.squadr.presentation.views.team.ranking.RankingView
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Boost
import stubs.server.QuizAnswer
import java.time.Instant

/** The home tab and the screens it opens, from MainActivity after alice signs in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val app = AppRule()

    /**
     * Set only by openHome; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** Waits until a view on screen shows [text], and returns it. */
    private fun seen(text: String, root: () -> View = { main.window.decorView }): TextView =
        app.waitFor { views(root()).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.contains(text) } }

    /** Taps the view that shows [text] (or the first of its parents that takes taps). */
    private fun tap(text: String) {
        var view: View = seen(text)
        // If no ancestor up to the window's root is clickable, the cast fails there, because the
        // root's parent is not a View.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** A finger's tap on [view], dispatched from its [row] down to whatever lies under the finger. */
    private fun touch(row: View, view: View) {
        // Both positions are taken in window coordinates, so their difference places the view
        // inside the row.
        val (r, v) = listOf(row, view).map { IntArray(2).also(it::getLocationInWindow) }
        // The row's touch coordinates are its own, so the view's offset inside the row is added to
        // half its size: with the row at x 0 and a 100-wide view at x 300, the tap lands at x 350.
        val x = v[0] - r[0] + view.width / 2f
        val y = v[1] - r[1] + view.height / 2f
        // Dispatching to the row rather than the view lets the row's own touch handling decide
        // what is under the finger; both events carry time 0 and no meta state.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { row.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
    }

    /**
     * reified keeps T at runtime, so the as? check can reject a fragment of another type and keep
     * waiting.
     */
    private inline fun <reified T : Fragment> screen(): T = app.waitFor { main.supportFragmentManager.getActiveFragment() as? T }

    private fun openHome() {
        // Signing in first means the activity starts with a session already stored.
        app.logIn("alice@teamapp.example", "alice-pass-1")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Location granted and on, at the given place. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        val application = RuntimeEnvironment.getApplication()
        // Grants exactly the permissions that the app's GpsManager reports as required, taken from
        // the app's own object graph.
        shadowOf(application).grantPermissions(*app.get<GpsManager>().getRequiredPermissions())
        val locations = application.getSystemService(LocationManager::class.java)
        shadowOf(locations).setLocationEnabled(true)
        // The fix is stamped with the current time.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = System.currentTimeMillis()
        })
    }

    @Test
    fun homeShowsTheChallengeTheActivitiesWithTheWalksStepsAndTheQuizzes() {
        openHome()

        seen("Move Together Challenge")
        val walk = rowOf(seen("Walk"))
        // Compares the whole text, so the step count must show with its thousands separator.
        assertTrue(views(walk).any { it is TextView && it.text.toString() == "31,700" })
        // A tap on the activity's name opens its missions, whose time left carries its number.
        touch(walk, seen("Walk"))
        seen("Solo mission")
        // Every "… left" text on the walk row must start with a digit, meaning a number was filled
        // in.
        assertTrue(texts(walk).filter { it.endsWith(" left") }.all { it.first().isDigit() })
        seen("How many steps a day are usually recommended?")
        seen("What is the length of a marathon")
        // control finds the Start button inside the Run row only, so a Start button on another row
        // is not tapped.
        control(rowOf(seen("Run")), "Start").performClick()

        // Robolectric records started activities without launching them, so the test checks the
        // intent's target class by name.
        assertEquals(
            "co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity",
            app.nextStartedActivity().component!!.className
        )
    }

    @Test
    fun theChallengeCardOpensTheCurrentChallengeWithItsSolidarityMissions() {
        openHome()
        tap("Move Together Challenge")

        screen<ChallengeView>()
        seen("Plant 100 trees")
        seen("25 trees")
    }

    @Test
    fun aFinishedChallengeShowsItsNumbersItsLinkAndTheWayToTheTeamRanking() {
        (app.server.state.challenges as MutableList).removeIf { it["id"] == "challenge-move" }
        openHome()
        // The ranking is opened for the user's team, which the app learns on the Team tab.
        main.findViewById<View>(R.id.t2)!!.performClick()
        seen("Rockets")
        main.findViewById<View>(R.id.L)!!.performClick()
        tap("Warm-up Challenge")

        screen<ChallengeOverView>()
        seen("Fund a sports club")
        seen("57,500")
        tap("Learn more")
        // The link is opened through an intent whose data is the challenge's URL.
        assertEquals("https://www.teamapp.example/challenges/warmup", app.nextStartedActivity().dataString)
        tap("Ranking")
        screen<RankingView>()
    }

    @Test
    fun aQuizIsAnsweredAndItsResultShowsTheAnswerAndItsLink() {
        openHome()
        tap("How many steps a day")
        screen<QuizView>()
        tap("10,000")
        tap("Submit")

        screen<QuizAnswerView>()
        seen("A classic target for staying active.")
        // Answers are stored under "userId|quizId", with the ids of the options picked.
        assertEquals(listOf("q1-b"), app.server.state.quizAnswers["user-alice|quiz-1"]!!.ids)
        assertTrue(app.server.state.quizAnswers["user-alice|quiz-1"]!!.correct)
        tap("Learn more")
        val link = app.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.teamapp.example/quiz/steps", link.dataString)
    }

    @Test
    fun aQuizWithSeveralAnswersSendsEveryAnswerPicked() {
        openHome()
        tap("Which of these are endurance sports?")
        screen<QuizView>()
        tap("Cycling")
        tap("Running")
        tap("Submit")

        screen<QuizAnswerView>()
        assertEquals(listOf("q2-a", "q2-c"), app.server.state.quizAnswers["user-alice|quiz-2"]!!.ids)
        assertTrue(app.server.state.quizAnswers["user-alice|quiz-2"]!!.correct)
    }

    @Test
    fun aQuizAnsweredMeanwhileShowsTheServersMessage() {
        openHome()
        tap("How many steps a day")
        screen<QuizView>()
        // The answer is stored after the quiz screen has loaded but before Submit, so the submit
        // meets an existing answer.
        app.server.state.quizAnswers["user-alice|quiz-1"] = QuizAnswer(listOf("q1-a"), "2,000", false, Instant.now())
        tap("10,000")
        tap("Submit")

        seen("You already answered this quiz")
        // The earlier answer stays as it was; the late submit changed nothing.
        assertEquals(listOf("q1-a"), app.server.state.quizAnswers["user-alice|quiz-1"]!!.ids)
    }

    @Test
    fun aQuizSentWithoutAnAnswerShowsTheServersMessage() {
        openHome()
        tap("How many steps a day")
        screen<QuizView>()
        seen("10,000")
        tap("Submit")

        seen("An answer is required")
        // With no option picked, nothing is stored for the quiz.
        assertEquals(null, app.server.state.quizAnswers["user-alice|quiz-1"])
    }

    @Test
    fun anAnsweredQuizOpensItsResult() {
        // With an answer already stored, tapping the quiz opens its result instead of the
        // questions.
        app.server.state.quizAnswers["user-alice|quiz-1"] = QuizAnswer(listOf("q1-b"), "10,000", true, Instant.now())
        openHome()
        tap("How many steps a day")

        screen<QuizAnswerView>()
        seen("A classic target for staying active.")
    }

    @Test
    fun theWeatherBannerShowsTheAirQualityAndOpensTheForecastWithItsChart() {
        deviceAt(45.76, 4.84)
        openHome()

        tap("Air quality:")
        screen<WeatherView>()
        seen("°C")
        seen("PM 2.5")
        // single() fails if the screen holds no line chart or more than one; the chart's only data
        // set must have entries.
        val chart = views(main.window.decorView).filterIsInstance<LineChart>().single()
        assertTrue(chart.data!!.dataSets.single().entries.isNotEmpty())
    }

    @Test
    fun theForecastIsReadFromRoomWithinTheHour() {
        deviceAt(45.76, 4.84)
        openHome()
        tap("Air quality:")
        screen<WeatherView>()
        seen("PM 2.5")
        main.onBackPressedDispatcher.onBackPressed()
        // No host answers any more: what shows now was kept on the device.
        System.setProperty("squadr.hosts", "http://127.0.0.1:9")

        tap("Air quality:")
        screen<WeatherView>()
        seen("PM 2.5")
    }

    @Test
    fun withoutLocationTheBannerAsksForThePermissionThenForLocationToBeOn() {
        openHome()
        seen("Move Together Challenge")
        // The banner is the container's first child; tapping it without the permission asks for
        // it.
        val banner = main.findViewById<ViewGroup>(R.id.V1)!!.getChildAt(0)
        banner.performClick()

        val asked = app.waitFor { shadowOf(main).lastRequestedPermission }
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)

        shadowOf(main.application).grantPermissions(*asked.requestedPermissions)
        // With the permission granted and location off, the same tap sends the user to the
        // system's location settings.
        shadowOf(main.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        banner.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, app.nextStartedActivity().action)
    }

    @Test
    fun theCourseTileBehindSeeMoreOpensTheCourses() {
        openHome()
        // The course tile appears only after "See 2 more" is tapped.
        tap("See 2 more")
        tap("See the course")

        screen<CoursesView>()
    }

    @Test
    fun theBoostPopupCountsTheBoostsReceived() {
        // Seeded before opening home so the profile that home asks for already counts this boost.
        app.server.state.boosts += Boost("user-bob", "user-alice", Instant.now())
        openHome()
        // The popup counts what the user's profile said; it is asked for when home opens.
        app.waitFor { screen<HomeView>().viewModel.visibilityFlagsLive.value }
        main.findViewById<View>(R.id.u0)!!.performClick()

        // The popup is a dialog with its own window, so the text is searched in the dialog's decor
        // view rather than the activity's.
        val popup = app.waitFor { ShadowDialog.getLatestDialog() }
        seen("Boost hour 1: +20% points. 2 more hours can be added, each for 24 h.") { popup.window!!.decorView }
    }
}
