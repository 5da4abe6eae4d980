/*
 * Robolectric tests of team onboarding in AuthActivity for a signed-in user without a team. The
 * @Before step opens AuthActivity at onboarding status, skips the photo step and waits for the
 * team selection screen. From there, tests join a listed team, find a private team by search and
 * join it with its code, enter a wrong code, create a team or reuse a taken name. The permissions
 * screen is reached by navigating to it directly. Success means MainActivity is the next started
 * activity and the stub server's user record holds the team id.
 */
package co.seldarel.squadr.app

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingPermissionsBinding
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingPhotoBinding
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamCreationBinding
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamDetailsBinding
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingTeamSelectionBinding
import co.seldarel.squadr.presentation.databinding.FragmentSearchBinding
import co.seldarel.squadr.presentation.databinding.PopupSqrBinding
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.views.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** S11-S16: a new member (emma, signed in, no team yet) picks, searches, joins or creates a team; permissions. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTeamTest {

    @get:Rule
    val app = AppRule()

    /**
     * Set in atTeamSelection, which runs before each test.
     */
    private lateinit var auth: AuthActivity

    @Before
    fun atTeamSelection() {
        app.logIn("emma@teamapp.example", "emma-pass-1")
        // openAuth starts AuthActivity with the onboarding status, so its flow begins at the photo
        // step.
        auth = app.openAuth(UserStatusPresentationEntity.ON_BOARDING)
        // No photo for now.
        app.screen(auth, R.id.onBoardingPhotoView).binding<FragmentOnboardingPhotoBinding>().actionText.performClick()
        selection()
    }

    /**
     * The binding is looked up on every call, not kept, so it always belongs to the fragment
     * showing now.
     */
    private fun selection() = app.screen(auth, R.id.onBoardingTeamSelectionView).binding<FragmentOnboardingTeamSelectionBinding>()

    /** Clicks the row of [list] that shows [name], once the list shows it. */
    private fun clickRow(list: RecyclerView, name: String) = app.waitFor {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { it.contains(name) } }
    }.performClick()

    /**
     * Without a code, tapping Join is the whole step; with one, the code goes into the popup that
     * opens.
     */
    private fun join(teamName: String, code: String? = null) {
        val details = app.screen(auth, R.id.onBoardingTeamDetailsView).binding<FragmentOnboardingTeamDetailsBinding>()
        // Waiting until the name shows the team confirms the details belong to the team that was
        // tapped.
        app.waitFor { details.nameView.text.takeIf { it.contains(teamName) } }
        control(details.root, "Join the team").performClick()
        if (code != null) {
            // The dialog is found by waiting for one that shows the team's name; its binding is
            // found from its second button.
            val popup = DataBindingUtil.findBinding<PopupSqrBinding>(app.waitForDialog(teamName).findViewById<View>(R.id.secondButton)!!)!!
            popup.formRegister.editText.setText(code)
            popup.secondButton.performClick()
        }
    }

    /**
     * Robolectric records started activities without launching them, so the check is on the
     * intent's class name.
     */
    private fun mainShellOpens() =
        assertEquals("co.seldarel.squadr.presentation.MainActivity", app.nextStartedActivity().component!!.className)

    @Test
    fun joiningAListedTeamOpensTheMainShell() {
        assertEquals(emptyList<String>(), blanks(selection().root))
        clickRow(selection().teamList, "Rockets")
        join("Rockets")

        mainShellOpens()
        assertEquals("team-rockets", app.server.state.users["user-emma"]!!.teamId)
    }

    @Test
    fun aPrivateTeamFoundBySearchIsJoinedWithItsCode() {
        selection().secondaryButton.performClick()
        val search = app.screen(auth, R.id.searchOnBoardingView).binding<FragmentSearchBinding>()
        // The screen's own first search (all teams) lands before the user types, as on a device.
        app.waitFor { search.recyclerView.adapter?.itemCount?.takeIf { it > 1 } }
        search.formBinding.editText.setText("tur")
        // Typing "tur" narrows the results to exactly one team.
        app.waitFor { search.recyclerView.adapter?.itemCount?.takeIf { it == 1 } }
        clickRow(search.recyclerView, "Turtles")
        join("Turtles", "TURTLE42")

        mainShellOpens()
        assertEquals("team-turtles", app.server.state.users["user-emma"]!!.teamId)
    }

    @Test
    fun aWrongTeamCodeShowsTheServersMessage() {
        clickRow(selection().teamList, "Turtles")
        join("Turtles", "GUESS")

        app.waitForText(auth, "The team code is wrong")
        // A rejected code leaves the user's team id null on the server.
        assertEquals(null, app.server.state.users["user-emma"]!!.teamId)
    }

    private fun createTeam(name: String) {
        selection().primaryButton.performClick()
        val form = app.screen(auth, R.id.onBoardingTeamCreationView).binding<FragmentOnboardingTeamCreationBinding>()
        form.firstForm.editText.setText(name)
        // The check confirms that the second option is the public type, which is why the created
        // team is asserted to be public.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.team_type_public), form.secondRadioButton.text.toString())
        form.secondRadioButton.performClick()
        control(form.root, "Create the team").performClick()
    }

    @Test
    fun creatingATeamMakesTheNewMemberItsCaptain() {
        createTeam("Falcons")

        mainShellOpens()
        val falcons = app.server.state.teams.values.single { it.name == "Falcons" }
        assertEquals("user-emma", falcons.captainId)
        assertFalse(falcons.isPrivate)
    }

    @Test
    fun aTakenTeamNameShowsTheServersMessage() {
        createTeam("Rockets")

        app.waitForText(auth, "A team already has this name")
    }

    @Test
    fun theTeamCreatedScreenGoesOnToTheMainShell() {
        // Navigating straight to the success screen with a team name and an empty link skips
        // creation.
        auth.navController().navigate(R.id.onBoardingTeamCreationSuccessView, bundleOf("team_name" to "Falcons", "team_link" to ""))

        mainShellOpens()
    }

    @Test
    fun stepTrackingAsksForThePermissionThenGoogleSignIn() {
        auth.navController().navigate(R.id.onBoardingPermissionsView)
        val screen = app.screen(auth, R.id.onBoardingPermissionsView).binding<FragmentOnboardingPermissionsBinding>()
        assertEquals(emptyList<String>(), blanks(screen.root))
        // Turning on the first switch asks for the activity recognition permission.
        screen.switchFirst.performClick()

        val permission = app.waitFor { shadowOf(auth).lastRequestedPermission }
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, permission.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Robolectric does not deliver a permission result by itself, so the test passes it to the
        // activity with the request's code.
        auth.onRequestPermissionsResult(permission.requestCode, permission.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        // (The permission request itself went out as request 2.)
        val signIn = app.waitFor { shadowOf(auth).nextStartedActivityForResult?.takeIf { it.requestCode == 1 } }
        // The sign-in intent targets the Play services sign-in activity.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component!!.className)
        // Google's sign-in needs Play services, which this machine lacks: the user backs out of it.
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        // After the cancelled sign-in, the switch turns itself off.
        app.waitFor { (!screen.switchFirst.isChecked).takeIf { it } }

        // Tapping the title moves on, and the main shell opens.
        screen.textPermissionTitle.performClick()
        mainShellOpens()
    }
}
