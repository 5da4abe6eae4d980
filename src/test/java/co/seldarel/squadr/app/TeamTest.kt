/*
 * Exercises the team screens inside MainActivity under Robolectric. Each test signs a seeded
 * account in and builds MainActivity. It reaches a screen through the bottom bar, a navigate call
 * or the options sheet, acts on its views, and then checks the fake server's teams, users, boosts,
 * images and records. screen finds the resumed fragment of a class in the nav host, and
 * openOptions, chooseOption and confirmPopup make up the usual sheet-then-popup path. Rows are
 * read only from laid-out list children, which is why the class asks for a tall screen.
 */
package co.seldarel.squadr.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.domain.entities.BottomSheetModalOptions
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.SQRTopBar
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.views.bottomSheetModal.BottomSheetModalView
import co.seldarel.squadr.presentation.views.search.SearchView
import co.seldarel.squadr.presentation.views.team.TeamEditView
import co.seldarel.squadr.presentation.views.team.TeamView
import co.seldarel.squadr.presentation.views.team.changeCaptain.TeamChangeCaptainView
import co.seldarel.squadr.presentation.views.team.invitation.TeamInvitationView
import co.seldarel.squadr.presentation.views.team.kickout.TeamKickoutView
import co.seldarel.squadr.presentation.views.team.pointsDetails.TeamPointsDetailsView
import co.seldarel.squadr.presentation.views.team.ranking.RankingView
import com.canhub.cropper.CropImage
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Issue 10, jobs T1–T11 and Q1: the team tab, another team's page and what its options sheet leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a tall screen, so that every list shows all its rows
class TeamTest {

    @get:Rule
    val app = AppRule()

    /**
     * Set by signIn; host and screen read fragments from it, so neither may be used before signing
     * in.
     */
    private lateinit var main: MainActivity

    private fun signIn(name: String) {
        app.logIn("$name@teamapp.example", "$name-pass-1")
        // Built after logIn, so the activity starts with that session.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Signs in and opens the team tab, whose page shows the own team. */
    private fun openTeamTab(name: String): TeamView {
        signIn(name)
        // Selecting this bottom bar item moves the nav host to the team screen of the signed-in
        // user's own team.
        main.findViewById<BottomNavigationView>(R.id.e)!!.selectedItemId = R.id.t2
        return screen<TeamView>().also { it.shown() }
    }

    /**
     * Advances the main looper in 100 ms slices, with 30 ms of real sleep after each so work on
     * other threads can progress; the default 1500 ms is 15 slices, and a value under 100 runs
     * none.
     */
    private fun idle(ms: Long = 1500) = repeat((ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /**
     * The activity's primary navigation fragment is its nav host; the cast throws if none is set.
     */
    private fun host() = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /** The screen of that class the current tab shows (the newest one, when it stands twice). */
    private inline fun <reified F : Fragment> screen(): F = app.waitFor {
        // A fragment counts only when resumed and holding a view, so one left on the back stack is
        // skipped; lastOrNull picks the newest when the same screen stands twice.
        host().childFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isResumed && it.view != null }
    }

    /** Waits until the team page shows its team, and gives the team's name. */
    private fun TeamView.shown(): String = app.waitFor { requireView().v<TextView>(R.id.infoText).text?.toString()?.takeIf { it.isNotEmpty() } }

    /**
     * findViewById with !!, so a missing id fails the test at the lookup itself.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Every descendant of v, as listed by views, narrowed to type T.
     */
    private inline fun <reified T : View> all(v: View): List<T> = views(v).filterIsInstance<T>()

    /**
     * Only attached children are returned, so rows outside the laid-out area would be missed; the
     * tall-screen qualifier keeps all of them attached.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Waits for the first row with any text containing the given part, so a partial name still
     * matches.
     */
    private fun RecyclerView.rowWith(text: String): View = app.waitFor { rows(this).firstOrNull { row -> texts(row).any { it.contains(text) } } }

    /** Opens the team page's options sheet and gives its options' labels. */
    private fun TeamView.openOptions(): List<String> {
        // The click opens the options sheet as its own fragment in the nav host, which screen then
        // finds.
        requireView().v<View>(R.id.bound_view_2).performClick()
        val list = screen<BottomSheetModalView>().requireView().v<RecyclerView>(R.id.recyclerView)
        // Labels from every row are flattened in row order, and the wait ends as soon as any
        // appear.
        return app.waitFor { rows(list).flatMap { texts(it) }.takeIf { it.isNotEmpty() } }
    }

    private fun chooseOption(label: String) {
        val list = screen<BottomSheetModalView>().requireView().v<RecyclerView>(R.id.recyclerView)
        // Matches the whole label; first() throws when the sheet has no such option.
        all<TextView>(list).first { it.text == label }.performClick()
    }

    /** Types into the popup's field, when it shows one, and confirms it. */
    private fun confirmPopup(text: String? = null) {
        // Only a dialog that is showing counts, so one already dismissed is skipped.
        val popup = app.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // With no text the fields are left alone; with text, only the first visible field takes
        // it.
        text?.let { all<EditText>(popup.window!!.decorView).first { field -> field.isShown }.setText(it) }
        popup.findViewById<View>(R.id.secondButton)!!.performClick()
    }

    /**
     * Both read the fake server's live state, so each call sees what the app changed; !! fails on
     * an unknown id.
     */
    private fun team(id: String) = app.server.state.teams[id]!!
    private fun user(id: String) = app.server.state.users[id]!!

    /**
     * On the captain's page: the team name, a member row, the team image opening full screen with
     * its URL, and a teammate's row opening that user's profile with the user id as argument.
     */
    @Test
    fun theTeamTabShowsTheTeamItsMembersOpenTheirProfileAndItsImageOpensFullScreen() {
        val page = openTeamTab("alice")

        assertEquals("Rockets", page.shown())
        val members = page.requireView().v<RecyclerView>(R.id.N1)
        members.rowWith("Alice Martin")
        page.requireView().v<View>(R.id.teamImage).performClick()
        val image = app.nextStartedActivity()
        assertEquals("co.seldarel.squadr.presentation.views.image.ImageFullScreenActivity", image.component!!.className)
        assertTrue(image.getStringExtra("intent_image_url")!!.endsWith("/images/seed-team-rockets"))
        members.rowWith("Bob Durand").performClick()
        // Waits until the top of the back stack is the profile destination, then reads its
        // arguments.
        val profile = app.waitFor { host().navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.z2 } }
        assertEquals("user-bob", profile.arguments!!.getString("id"))
    }

    /**
     * The action button in a teammate's row sends a boost from the signed-in user to that
     * teammate; a toast shows the boost title and the row's count goes to x1.
     */
    @Test
    fun boostingATeammateRecordsTheBoost() {
        val page = openTeamTab("alice")

        val members = page.requireView().v<RecyclerView>(R.id.N1)
        members.rowWith("Bob Durand").v<View>(R.id.actionButton).performClick()

        // The first stored boost is taken to be this one, so the seeded state must hold none.
        val boost = app.waitFor { app.server.state.boosts.firstOrNull() }
        assertEquals("user-alice" to "user-bob", boost.fromId to boost.toId)
        val toast = app.waitFor { ShadowToast.getLatestToast() }
        assertTrue(texts(toast.view!!).contains(main.getString(R.string.team_boost_toast_title)))
        app.waitFor { texts(members.rowWith("Bob Durand")).takeIf { it.contains("x1") } }
    }

    /**
     * The captain account gets every team option in this order; a member who is not captain gets
     * only leave and close, as the next test checks.
     */
    @Test
    fun theOptionsSheetOffersWhatTheRoleAllows() {
        assertEquals(listOf("Edit the team", "Change captain", "Remove a member", "Leave the team", "Close"), openTeamTab("alice").openOptions())
    }

    @Test
    fun aTeammateWhoIsNotCaptainCanOnlyLeave() {
        assertEquals(listOf("Leave the team", "Close"), openTeamTab("bob").openOptions())
    }

    /**
     * An account with no team opens a private team's page by id: a wrong code shows an error and
     * leaves the user team-less, and the right code sets the team and adds the user to its member
     * list.
     */
    @Test
    fun joiningAPrivateTeamFromItsPageNeedsItsCode() {
        signIn("emma")
        // The page another team's search result or ranking row opens.
        host().navController.navigate(R.id.t2, bundleOf("id" to "team-turtles", "hideNavBar" to true))
        val page = screen<TeamView>()
        assertEquals("Turtles", page.shown())

        assertEquals(listOf("Join the team", "Close"), page.openOptions())
        chooseOption("Join the team")
        confirmPopup("WRONG")
        app.waitForText(main, "The team code is wrong")
        assertNull(user("user-emma").teamId)

        page.openOptions()
        chooseOption("Join the team")
        confirmPopup("TURTLE42")
        app.waitFor { user("user-emma").teamId }
        assertEquals("team-turtles", user("user-emma").teamId)
        page.requireView().v<RecyclerView>(R.id.N1).rowWith("Emma Leroy")
    }

    @Test
    fun joiningAnOpenTeamAsksForNoCode() {
        signIn("emma")
        host().navController.navigate(R.id.t2, bundleOf("id" to "team-comets", "hideNavBar" to true))
        val page = screen<TeamView>()
        page.shown()

        page.openOptions()
        chooseOption("Join the team")
        // An open team's popup shows no field, so confirmPopup is called without a code.
        assertTrue(all<EditText>(ShadowDialog.getLatestDialog().window!!.decorView).none { it.isShown })
        confirmPopup()

        assertEquals("team-comets", app.waitFor { user("user-emma").teamId })
    }

    @Test
    fun leavingTheTeamGoesBackToTeamSelection() {
        openTeamTab("bob").openOptions()
        chooseOption("Leave the team")
        confirmPopup()

        // Leaving drops to the auth flow with a TEAM_LESS status, and the server keeps only the
        // captain as a member.
        val auth = app.nextStartedActivity()
        assertEquals("co.seldarel.squadr.presentation.views.auth.AuthActivity", auth.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(UserStatusPresentationEntity.TEAM_LESS, auth.getSerializableExtra("intent_user_status"))
        assertEquals(listOf("user-alice"), team("team-rockets").members)
    }

    @Test
    fun theCaptainEditsTheTeamsNameCodeAndPhoto() {
        openTeamTab("alice").openOptions()
        chooseOption("Edit the team")
        val edit = screen<TeamEditView>()
        val view = edit.requireView()
        app.waitFor { all<EditText>(view).first().text.toString().takeIf { it == "Rockets" } }

        // Destructures the first two fields, name then code; fewer than two fields would throw.
        val (name, code) = all<EditText>(view)
        name.setText("Red Rockets")
        all<RadioButton>(view).first().performClick() // a private team
        code.setText("ROCK99")
        // This button starts a picker for a result, which the test answers itself with a crop
        // result pointing at an 8×8 PNG in the cache.
        view.v<View>(R.id.A).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        val photo = File(main.cacheDir, "team.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(Uri.fromFile(photo), null)))
        view.v<View>(R.id.primaryButton).performClick()

        // The stored image id starting with img- marks that the save has finished.
        app.waitFor { team("team-rockets").image?.takeIf { it.startsWith("img-") } }
        assertEquals("Red Rockets" to "ROCK99", team("team-rockets").name to team("team-rockets").code)
        // The stored bytes must equal the file's, so the photo is uploaded unchanged.
        assertEquals(photo.readBytes().toList(), app.server.state.images[team("team-rockets").image]!!.second.toList())
    }

    /**
     * The private team's captain edits only the second field, the code, and that change alone must
     * enable the save button.
     */
    @Test
    fun aPrivateTeamsCaptainChangesOnlyItsCode() {
        openTeamTab("chloe").openOptions()
        chooseOption("Edit the team")
        val view = screen<TeamEditView>().requireView()
        app.waitFor { all<EditText>(view).first().text.toString().takeIf { it == "Turtles" } }

        all<EditText>(view)[1].setText("TURTLE43")
        assertTrue(view.v<View>(R.id.primaryButton).isEnabled)
        view.v<View>(R.id.primaryButton).performClick()

        assertEquals("TURTLE43", app.waitFor { team("team-turtles").code?.takeIf { it != "TURTLE42" } })
    }

    @Test
    fun theCaptainHandsTheCaptaincyToATeammate() {
        openTeamTab("alice").openOptions()
        chooseOption("Change captain")
        val view = screen<TeamChangeCaptainView>().requireView()

        view.v<RecyclerView>(R.id.N1).rowWith("Bob Durand").performClick()
        // Gives the row selection 300 ms of looper time before the confirm button is pressed.
        idle(300)
        view.v<View>(R.id.button).performClick()

        assertEquals("user-bob", app.waitFor { team("team-rockets").captainId?.takeIf { it != "user-alice" } })
    }

    @Test
    fun theCaptainRemovesATeammate() {
        openTeamTab("alice").openOptions()
        chooseOption("Remove a member")
        val view = screen<TeamKickoutView>().requireView()

        view.v<RecyclerView>(R.id.recyclerView).rowWith("Bob Durand").performClick()
        idle(300)
        view.v<View>(R.id.actionButton).performClick()
        confirmPopup()

        // Waits for the removed user's kicked flag, then checks that only the captain is left as a
        // member.
        app.waitFor { user("user-bob").takeIf { it.kicked } }
        assertEquals(listOf("user-alice"), team("team-rockets").members)
    }

    @Test
    fun theInvitationScreenListsUsersToInvite() {
        openTeamTab("alice")
        // No role's options list the invitation: a sheet that does opens it.
        host().navController.navigate(R.id.K0, bundleOf("options" to intArrayOf(BottomSheetModalOptions.TEAM_INVITATION.value)))
        // The sheet opened here lists only the invitation option, under the label Invite.
        chooseOption("Invite")
        val list = screen<TeamInvitationView>().requireView().v<RecyclerView>(R.id.recyclerView)

        // Waits for the list to fill, then expects exactly four users to invite.
        assertEquals(4, app.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
    }

    @Test
    fun theTeamsStatisticsDetailThePointsOfEachActivity() {
        openTeamTab("alice").requireView().v<View>(R.id.secondaryButton).performClick()
        val list = screen<TeamPointsDetailsView>().requireView().v<RecyclerView>(R.id.recyclerView)

        // The walk points are summed from the fake server's records for the team, with mission
        // records left out.
        val walk = app.server.state.records.filter { it.teamId == "team-rockets" && it.activityId == "walk" && it.kind != "mission" }.sumOf { it.points }.toInt()
        assertTrue(texts(list.rowWith("Walk")).contains("$walk points"))
        list.rowWith("Run")
        // The rows add up to the team's points: a mission's bonus counts once, under the missions.
        val rows = rows(list).flatMap { texts(it) }.mapNotNull { Regex("(\\d+) points").matchEntire(it)?.groupValues?.get(1)?.toInt() }
        assertEquals(app.server.state.teamPoints("team-rockets"), rows.sum())
    }

    /** Opens the ranking from the own team's page and gives the page of the pager at [tab]. */
    private fun openRanking(tab: Int = 0): View {
        openTeamTab("alice").requireView().v<View>(R.id.primaryButton).performClick()
        val pager = screen<RankingView>().requireView().v<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // Waits until the pager has a page at index tab: for example tab 1 needs at least two
        // pages.
        app.waitFor { pager.adapter?.itemCount?.takeIf { it > tab } }
        pager.currentItem = tab
        idle(500)
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0; the page whose adapter
        // position equals tab is returned.
        return app.waitFor { (pager.getChildAt(0) as RecyclerView).let { rv -> rows(rv).firstOrNull { rv.getChildAdapterPosition(it) == tab } } }
    }

    /**
     * The first ranking page, the two tab labels, and a tap on another team's row opening that
     * team's page.
     */
    @Test
    fun theRankingListsTheTeamsAndARowOpensThatTeam() {
        val global = openRanking(0)
        assertEquals(listOf("Overall", "Season"), all<com.google.android.material.tabs.TabLayout>(main.window.decorView).first()
            .let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } })

        all<RecyclerView>(global).first().rowWith("Turtles").performClick()

        assertEquals("Turtles", screen<TeamView>().shown())
    }

    /**
     * On the second page, the own team's row opens a ranking of type GROUP, whose rows include a
     * group seeded for that team.
     */
    @Test
    fun theOwnTeamsRowOpensTheGroupsRanking() {
        all<RecyclerView>(openRanking(1)).first().rowWith("Rockets").performClick()

        val groups = app.waitFor { host().childFragmentManager.fragments.filterIsInstance<RankingView>()
            .firstOrNull { it.isResumed && it.requireArguments().getSerializable("type") == co.seldarel.squadr.common.RankingType.GROUP } }
        app.waitFor { texts(groups.requireView()).takeIf { it.contains("North office") } }
    }

    @Test
    fun beforeTheFirstChallengeTheRankingListsTheTeamsNotRankedYet() {
        // Moves every challenge's start and end day numbers up by 70, so none has begun and the
        // ranking shows its not-started notice; the rows must still open their teams.
        @Suppress("UNCHECKED_CAST")
        app.server.state.challenges.forEach { (it as MutableMap<String, Any?>).apply { put("startDay", (it["startDay"] as Number).toInt() + 70); put("endDay", (it["endDay"] as Number).toInt() + 70) } }

        val page = openRanking(0)

        app.waitFor { texts(page).firstOrNull { it.startsWith("The challenge starts on") } }
        all<RecyclerView>(page).first().rowWith("Comets").performClick()
        assertEquals("Comets", screen<TeamView>().shown())
    }

    /**
     * The search opened from the ranking's top bar finds a team by part of its name, and its page
     * lists the team's members.
     */
    @Test
    fun theTeamSearchFromTheRankingOpensATeam() {
        openTeamTab("alice").requireView().v<View>(R.id.primaryButton).performClick()
        // The right container of the ranking's top bar is what opens the search screen.
        all<SQRTopBar>(screen<RankingView>().requireView()).first().binding.rightContainer.performClick()
        val search = screen<SearchView>().requireView()

        all<EditText>(search).first().setText("tur")
        search.v<RecyclerView>(R.id.recyclerView).rowWith("Turtles").performClick()

        val page = screen<TeamView>()
        assertEquals("Turtles", page.shown())
        page.requireView().v<RecyclerView>(R.id.N1).rowWith("Chloé Bernard")
    }
}
