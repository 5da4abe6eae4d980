/*
 * Drives the sign-in and onboarding screens under Robolectric against the stub server held by the
 * AppRule. Each test first shapes the server state (white-label flags, users, groups), then opens
 * AuthActivity through openAuth or authController, and then waits for a navigation destination, a
 * dialog or a text before asserting. The private helpers fill forms the way a user would: they
 * find the fields through the screen's data binding and click controls by their visible words. The
 * results are read back from the next started activity, the stored preferences or the server state
 * the requests changed. Any server change must come before openAuth, because authController
 * fetches the white label before it builds the activity.
 */
package co.seldarel.squadr.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.databinding.FragmentForgotPasswordBinding
import co.seldarel.squadr.presentation.databinding.FragmentLoginBinding
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingPhotoBinding
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingProfileBinding
import co.seldarel.squadr.presentation.databinding.FragmentOnboardingRegisterSpaceCodeBinding
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.views.auth.AuthActivity
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** S3-S10: the auth host, the launch screen, sign-in, password reset, space code, registration and the photo step. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    /**
     * JUnit 4 rejects a rule on the private backing field of a Kotlin property, so the annotation
     * goes on the getter. JUnit builds a new test instance, and so a new AppRule, for each test.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Merges the pairs into the server's white-label map and overwrites keys that are already
     * there. The cast is unchecked, so a map of another kind fails only when putAll runs. The call
     * only affects the screens if it comes before openAuth, which fetches the white label first.
     */
    private fun whiteLabel(vararg values: Pair<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        (app.server.state.whiteLabel as MutableMap<String, Any?>).putAll(values)
    }

    /**
     * app.screen waits until the login destination shows before its binding is read. idle() then
     * runs the work that setText posted, so the click sees both values. control needs exactly one
     * shown, clickable text that reads "Sign in", or single() throws.
     */
    private fun AuthActivity.signIn(email: String, password: String) {
        val login = app.screen(this, R.id.loginView).binding<FragmentLoginBinding>()
        login.include.editText.setText(email)
        login.include2.editText.setText(password)
        idle()
        control(login.root, "Sign in").performClick()
    }

    /** Once laid out, [field] stands above [button]: the form reads in the order it is filled. */
    private fun assertAbove(field: View, button: View) {
        // waitFor keeps polling until the button reports isLaidOut, so the comparison below uses
        // real coordinates and not the zeros of an unmeasured view.
        app.waitFor { button.takeIf { it.isLaidOut } }
        assertTrue(field.bottom <= button.top)
    }

    @Test
    fun aSpaceJoinedByCodeOpensOnTheSignInScreen() {
        // No status is passed, so the intent carries no intent_user_status extra.
        val auth = app.openAuth()

        app.screen(auth, R.id.loginView)
        // getBackStackEntry throws IllegalArgumentException when the destination is not on the
        // back stack, so this passes only if register_banner_view sits below the login screen.
        assertNotNull(auth.navController().getBackStackEntry(R.id.register_banner_view))
    }

    @Test
    fun aSpaceOpenWithoutCodeOpensOnRegistration() {
        // A public space and no private one: the flags are in place before openAuth reads them.
        whiteLabel("hasPublicSpace" to true, "hasPrivateSpace" to false)
        val auth = app.openAuth()

        app.screen(auth, R.id.onBoardingProfileView)
    }

    @Test
    fun aSpaceClosedToNewAccountsStaysOnItsDisclaimer() {
        whiteLabel("allowUserAccountCreation" to false)
        val auth = app.openAuth()

        app.screen(auth, R.id.register_disclaimer_view)
        // screen() only proves the disclaimer was reached. Five drains of the main looper give any
        // queued navigation time to move away before the destination is checked.
        repeat(5) { idle() }
        assertEquals(R.id.register_disclaimer_view, auth.navController().currentDestination?.id)
    }

    @Test
    fun aUserStillOnboardingIsTakenBackToThePhotoStep() {
        // Emma is logged in on the stub first, and ON_BOARDING reaches the activity through the
        // intent_user_status extra.
        app.logIn("emma@teamapp.example", "emma-pass-1")
        val auth = app.openAuth(UserStatusPresentationEntity.ON_BOARDING)

        app.screen(auth, R.id.onBoardingPhotoView)
    }

    @Test
    fun thePhotoStepsSkipButtonGoesOnWithoutOpeningThePicker() {
        app.logIn("emma@teamapp.example", "emma-pass-1")
        val auth = app.openAuth(UserStatusPresentationEntity.ON_BOARDING)
        app.screen(auth, R.id.onBoardingPhotoView).binding<FragmentOnboardingPhotoBinding>().secondaryButton.performClick()

        app.screen(auth, R.id.onBoardingTeamSelectionView)
        // null means no activity was started for a result, so the photo picker never opened.
        assertNull(shadowOf(auth).nextStartedActivityForResult)
    }

    @Test
    fun aUserRemovedFromTheirTeamIsToldSoWhilePickingANewOne() {
        app.logIn("bob@teamapp.example", "bob-pass-1")
        // Bob is taken out of his team and marked kicked on the server before the activity opens
        // with IS_KICK.
        app.server.state.users["user-bob"]!!.let { app.server.state.removeFromTeam(it); it.kicked = true }
        val auth = app.openAuth(UserStatusPresentationEntity.IS_KICK)

        app.screen(auth, R.id.onBoardingTeamSelectionView)
        app.waitForDialog(RuntimeEnvironment.getApplication().getString(R.string.team_join_kick_popup_title))
    }

    @Test
    fun aBannedUserIsShownTheSuspension() {
        app.logIn("frank@teamapp.example", "frank-pass-1")
        // authController keeps the ActivityController so that the test can drive the lifecycle
        // itself. openAuth would return only the activity.
        val auth = app.authController(UserStatusPresentationEntity.IS_BANNED)

        app.waitForDialog(RuntimeEnvironment.getApplication().getString(R.string.banned_popup_title)).dismiss()
        // Leaving the app and coming back does not show it again.
        auth.pause().stop().restart().start().resume()
        idle()
        // getShownDialogs counts every dialog shown during the test, so a count of 1 means the ban
        // dialog did not come back on resume.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun signingInOpensTheMainShell() {
        val auth = app.openAuth()
        val login = app.screen(auth, R.id.loginView).binding<FragmentLoginBinding>()
        assertAbove(login.include2.root, login.actionButton)
        auth.signIn("alice@teamapp.example", "alice-pass-1")

        // The main shell is matched by its class name on the intent that the sign-in started.
        assertEquals("co.seldarel.squadr.presentation.MainActivity", app.nextStartedActivity().component!!.className)
        // The key is only checked for presence; the space_id key must hold the seeded space id.
        assertNotNull(app.get<SQRPreferences>().all["token"])
        assertEquals("space-seldarel", app.get<SQRPreferences>().all["space_id"])
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val auth = app.openAuth()
        auth.signIn("alice@teamapp.example", "not-her-password")

        // The server's error text is searched in every TextView of the window, so a toast counts
        // as well as an inline error.
        app.waitForText(auth, "Wrong e-mail or password")
    }

    @Test
    fun aBannedUserSigningInIsShownTheSuspension() {
        val auth = app.openAuth()
        auth.signIn("frank@teamapp.example", "frank-pass-1")

        app.waitForDialog(RuntimeEnvironment.getApplication().getString(R.string.ban_popup_content))
    }

    @Test
    fun aForgottenPasswordSendsTheResetMail() {
        val auth = app.openAuth()
        val link = app.screen(auth, R.id.loginView).binding<FragmentLoginBinding>().linkText
        // The link must read the string resource before it is clicked.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.L), link.text.toString())
        link.performClick()
        val form = app.screen(auth, R.id.forgotPasswordView).binding<FragmentForgotPasswordBinding>()
        form.formBinding.editText.setText("bob@teamapp.example")
        idle()
        form.submitButton.performClick()

        app.waitForText(auth, RuntimeEnvironment.getApplication().getString(R.string.forgot_password_success_message))
        // single() fails on zero or on several recorded requests, and the first element of the
        // pair is the address that was submitted.
        assertEquals("bob@teamapp.example", app.server.state.forgotPasswordRequests.single().first)
    }

    @Test
    fun anUnknownAddressShowsTheServersMessage() {
        val auth = app.openAuth()
        app.screen(auth, R.id.loginView).binding<FragmentLoginBinding>().linkText.performClick()
        val form = app.screen(auth, R.id.forgotPasswordView).binding<FragmentForgotPasswordBinding>()
        form.formBinding.editText.setText("nobody@teamapp.example")
        idle()
        form.submitButton.performClick()

        app.waitForText(auth, "No account uses this e-mail")
    }

    /**
     * Opens the space-code screen from the login screen's register text, types the code and
     * presses Next. Unlike signIn it does not idle between typing and clicking.
     */
    private fun enterSpaceCode(auth: AuthActivity, code: String) {
        app.screen(auth, R.id.loginView).binding<FragmentLoginBinding>().registerText.performClick()
        val form = app.screen(auth, R.id.onBoardingRegisterSpaceCodeView).binding<FragmentOnboardingRegisterSpaceCodeBinding>()
        form.registerForm.editText.setText(code)
        form.nextButton.performClick()
    }

    @Test
    fun theSpaceCodeOpensRegistrationForThatSpace() {
        val auth = app.openAuth()
        // Lower case here and upper case in the registration test below; both must reach the
        // registration screen.
        enterSpaceCode(auth, "squad-2024")

        app.screen(auth, R.id.onBoardingProfileView)
        // The typed code "squad-2024" resolves to the space id, so the space_code argument holds
        // "space-seldarel" and not the code itself.
        assertEquals("space-seldarel", auth.navController().currentBackStackEntry!!.arguments!!.getString("space_code"))
    }

    @Test
    fun aWrongSpaceCodeShowsTheServersMessage() {
        val auth = app.openAuth()
        enterSpaceCode(auth, "NOPE-1")

        app.waitForText(auth, "This code does not match any space")
    }

    @Test
    fun registeringCreatesTheAccountInTheChosenGroupAndGoesOnToThePhoto() {
        val auth = app.openAuth()
        enterSpaceCode(auth, "SQUAD-2024")
        val form = app.screen(auth, R.id.onBoardingProfileView).binding<FragmentOnboardingProfileBinding>()
        // The confirmation field must stand above the terms checkbox.
        assertAbove(form.registerFormFive.root, form.firstCheckBox)
        // blanks lists the shown non-input TextViews with blank text, so an empty list means no
        // empty band is on the form.
        assertEquals(emptyList<String>(), blanks(form.root))
        form.registerFormOne.editText.setText("Hugo")
        form.registerFormTwo.editText.setText("Blanc")
        form.registerFormThree.editText.setText("hugo@teamapp.example")
        form.registerFormFour.editText.setText("hugo-pass-1")
        form.registerFormFive.editText.setText("hugo-pass-1")
        form.firstCheckBox.isChecked = true
        form.nextButton.performClick()

        // The group picker is the latest AlertDialog that is showing. Polling covers the time
        // until the server answers.
        val groups = app.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // Picks position 1 (the second row) with id 1, then confirms. The assertion below ties
        // that row to the group grp-south.
        groups.listView.performItemClick(null, 1, 1)
        groups.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        app.screen(auth, R.id.onBoardingPhotoView)
        val hugo = app.server.state.users.values.single { it.email == "hugo@teamapp.example" }
        assertEquals("grp-south", hugo.entityId)
        assertNotNull(app.get<SQRPreferences>().all["token"])
    }

    @Test
    fun registeringWithoutACodeJoinsTheOpenSpace() {
        whiteLabel("hasPublicSpace" to true, "hasPrivateSpace" to false)
        // With the group list emptied, registration goes straight on to the photo step without the
        // group dialog.
        app.server.state.groups.let { (it as MutableList<*>).clear() }
        val auth = app.openAuth()
        val form = app.screen(auth, R.id.onBoardingProfileView).binding<FragmentOnboardingProfileBinding>()
        form.registerFormOne.editText.setText("Ines")
        form.registerFormTwo.editText.setText("Roux")
        form.registerFormThree.editText.setText("ines@teamapp.example")
        form.registerFormFour.editText.setText("ines-pass-1")
        form.registerFormFive.editText.setText("ines-pass-1")
        form.firstCheckBox.isChecked = true
        form.nextButton.performClick()

        app.screen(auth, R.id.onBoardingPhotoView)
        // The new account is attached to the space id of the open space even though no code was
        // entered.
        assertEquals("space-seldarel", app.server.state.users.values.single { it.email == "ines@teamapp.example" }.spaceId)
    }

    @Test
    fun theProfileCheckGoesOnToTeamSelection() {
        app.logIn("emma@teamapp.example", "emma-pass-1")
        val auth = app.openAuth(UserStatusPresentationEntity.ON_BOARDING)
        app.screen(auth, R.id.onBoardingPhotoView)
        // Jumps straight to the verification destination with a photo_uri argument, so the photo
        // picker is skipped.
        auth.navController().navigate(R.id.onBoardingProfileVerificationView, bundleOf("photo_uri" to ""))
        control(app.screen(auth, R.id.onBoardingProfileVerificationView).requireView(), "Next").performClick()

        app.screen(auth, R.id.onBoardingTeamSelectionView)
    }

    @Test
    fun thePhotoChosenDuringOnboardingBecomesTheProfilePicture() {
        val auth = app.openAuth()
        // Emma is still onboarding, so signing in leads to the photo step instead of the main
        // shell.
        auth.signIn("emma@teamapp.example", "emma-pass-1")
        val step = app.screen(auth, R.id.onBoardingPhotoView).requireView()
        assertEquals(emptyList<String>(), blanks(step))
        control(step, "Choose a photo").performClick()

        // The crop activity must have been started for a result; its intent is reused below to
        // deliver that result.
        val crop = shadowOf(auth).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // Writes six bytes to a cache file that stands for the cropped photo.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "emma.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        val result = Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(Uri.fromFile(photo), null))
        // Robolectric delivers RESULT_OK with the crop result to the activity, as if the crop
        // screen had finished.
        shadowOf(auth).receiveResult(crop.intent, Activity.RESULT_OK, result)

        app.screen(auth, R.id.onBoardingTeamSelectionView)
        val image = app.server.state.users["user-emma"]!!.image!!
        // The stored image holds 6 bytes, the same count as the file written above, so the file's
        // contents reached the server.
        assertEquals(6, app.server.state.images[image]!!.second.size)
    }
}
