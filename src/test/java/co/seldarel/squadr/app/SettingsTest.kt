/*
 * Robolectric tests that drive the settings area of the main activity as a user would. Each test
 * signs in, passes through the splash activity, and reaches a settings page through the bottom bar
 * and clicks on shown texts. It then checks the result on screen, in app.server.state and in the
 * stored preferences. Every helper reads the controller that start() sets, so start() or
 * openSettings() must run first. The tracker tests leave the app through a started ACTION_VIEW
 * intent, replay that request with browse(), and hand the returned Location to redirect(), which
 * stops the activity, delivers a new intent and resumes it.
 */
package co.seldarel.squadr.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.splash.SplashActivity
import com.canhub.cropper.CropImage
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsTest {

    @get:Rule
    val app = AppRule()

    /**
     * Set only by start(). Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so it is re-read on every access and always gives the
     * current controller's activity, including after redirect().
     */
    private val main get() = controller.get()

    /** Alice signed in, through the splash (which stores the white label) into the main shell. */
    private fun start() {
        // The login must come before the splash is set up, and the intent the splash starts is the
        // one MainActivity is built from.
        app.logIn("alice@teamapp.example", "alice-pass-1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        controller = Robolectric.buildActivity(MainActivity::class.java, app.nextStartedActivity()).setup()
    }

    /** Alice's settings, reached as a user does: the profile tab, then its options. */
    private fun openSettings(page: String? = null) {
        start()
        // Setting selectedItemId on a BottomNavigationView behaves like a tap on that item, so its
        // selection listener runs.
        main.findViewById<BottomNavigationView>(R.id.e)!!.selectedItemId = R.id.z2
        // The right container is clicked only once it is shown, so the click does not land on a
        // view that is still hidden.
        app.waitFor { main.findViewById<View>(R.id.right_container)?.takeIf { it.isShown } }.performClick()
        // The code waits for R.id.g2 before choosing a page, because click() searches the whole
        // window and could otherwise match a label from the screen being left.
        app.waitFor { destination().takeIf { it == R.id.g2 } }
        if (page != null) {
            click(page)
            // Leaving g2 is the sign that the chosen page has opened.
            app.waitFor { destination().takeIf { it != R.id.g2 } }
        }
    }

    /**
     * The result is null when there is no primary navigation fragment or it is not a
     * NavHostFragment, so the takeIf comparisons above return null instead of throwing.
     */
    private fun destination() = (main.supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.navController?.currentDestination?.id
    /**
     * Matches the first shown TextView whose whole text equals the given text. Passing a root
     * narrows the search, for example to a dialog's decor view, so a dialog button wins over the
     * same label behind it.
     */
    private fun withText(text: String, root: View = main.window.decorView) =
        app.waitFor { views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
    private fun click(text: String, root: View = main.window.decorView) = withText(text, root).performClick()
    /**
     * getLatestDialog is null before any dialog exists, and takeIf keeps a dismissed dialog from
     * being returned.
     */
    private fun dialog() = app.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    /**
     * Reads the full preference map again on each call, so waits see newly written values.
     */
    private fun prefs() = app.get<SQRPreferences>().all

    /** The popup draws its own white ground (the window's is transparent), and its title reads on it. */
    private fun assertOnItsOwnBackground(popup: Dialog) {
        // The first child of the dialog's content frame is the inflated popup layout. Its
        // background must be a GradientDrawable, or the cast throws.
        val root = popup.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertEquals(Color.WHITE, (root.background as GradientDrawable).color!!.defaultColor)
        // The title colour must reach a contrast ratio of at least 4.5 against white, as
        // ColorUtils computes it.
        assertTrue(ColorUtils.calculateContrast(root.findViewById<TextView>(R.id.titleText)!!.currentTextColor, Color.WHITE) >= 4.5)
    }

    private fun view(id: Int): View = app.waitFor { main.findViewById<View>(id)?.takeIf { it.isShown } }
    /**
     * Takes the first EditText under the view with this id, so the id may name a wrapper instead
     * of the field itself.
     */
    private fun field(id: Int) = views(view(id)).filterIsInstance<EditText>().first()
    private fun type(id: Int, text: String) = field(id).setText(text)

    /** What the browser does with an authorize page: the stand-in host answers with a redirect to the app. */
    private fun browse(intent: Intent): Uri {
        val page = intent.data!!
        // A host the app already points at this machine is asked as is; the others through the stand-in's host path.
        val url = if (page.scheme == "http") page.toString() else "${app.server.baseUrl}/${page.host}${page.encodedPath}?${page.encodedQuery}"
        val connection = URL(url).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header that points back into the app can be
        // read instead of fetched.
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location"))
    }

    /** The redirect comes back to the main shell (singleTask) while it is in the background. */
    private fun redirect(uri: Uri) {
        // The activity is stopped before newIntent, as a singleTask activity in the background
        // would be. Restart and resume then bring it forward to handle the callback.
        controller.pause().stop()
        controller.newIntent(Intent(Intent.ACTION_VIEW, uri))
        controller.restart().resume()
    }

    /**
     * A tracker's row is taken as the parent of its name label, so the switch is looked up among
     * that row's children.
     */
    private fun trackerRow(name: String) = (withText(name).parent as View)
    /**
     * Clicking the switch runs its listener, which in the tests below opens the connect or
     * disconnect dialog.
     */
    private fun switchTracker(name: String) = trackerRow(name).findViewById<CompoundButton>(R.id.n2)!!.performClick()

    @Test
    fun faqTermsAndPrivacyOpenTheWhiteLabelPages() {
        openSettings()

        // Each pair is a settings label and the path expected at the end of the opened URL.
        for ((item, url) in listOf("FAQ" to "faq", "Terms of use" to "terms", "Privacy" to "privacy")) {
            click(item)
            // The test checks the started intent rather than a loaded page: it must be ACTION_VIEW
            // with the expected address.
            val page = app.nextStartedActivity()
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals("https://www.teamapp.example/$url", page.dataString)
        }
    }

    @Test
    fun loggingOutForgetsThePushTokenAndTheSessionAndGoesBackToTheStart() {
        openSettings()
        // Registers a push token under this device's uniqueId, with the owning user id as the
        // pair's first element, so the logout can be seen removing it.
        app.server.state.notificationTokens[app.get<SQRPreferences>().uniqueId!!] = "user-alice" to "push-code"

        click("Log out")
        val popup = dialog().window!!.decorView
        // Only its own title, text and buttons, across most of the screen.
        app.runFor(200)
        assertEquals(listOf("Are you sure?", "You will be logged out.", "Log out", "Cancel"),
            views(popup).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() })
        assertTrue(popup.width > main.window.decorView.width * 0.9)
        assertOnItsOwnBackground(dialog())
        // In this popup, button3 is the confirming button.
        popup.findViewById<View>(R.id.button3)!!.performClick()

        // Logout must start the splash activity, clear the stored token and leave no user
        // registered for push.
        assertEquals("co.seldarel.squadr.presentation.views.splash.SplashActivity", app.nextStartedActivity().component!!.className)
        assertNull(prefs()["token"])
        assertEquals(emptyList<String>(), app.server.state.notificationTokens.values.map { it.first })
    }

    @Test
    fun stravaLinksThroughItsAuthorizePageAndTheTokenExchange() {
        openSettings("Tracker information")
        listOf("Strava", "Garmin", "Fitbit").forEach { withText(it) }
        assertEquals(emptyList<String>(), blanks(main.window.decorView))

        switchTracker("Strava")
        // The also block runs for 200 before the width is read, so the dialog is measured after
        // layout.
        assertTrue(dialog().window!!.decorView.also { app.runFor(200) }.width > main.window.decorView.width * 0.9)
        assertOnItsOwnBackground(dialog())
        assertEquals("Strava", dialog().findViewById<TextView>(R.id.titleText)!!.text.toString())
        // Searching only the dialog's decor view keeps Connect from matching a label behind the
        // dialog.
        click("Connect", dialog().window!!.decorView)
        // Connect starts a browser intent. browse replays it, and redirect brings the returned Uri
        // back to MainActivity.
        redirect(browse(app.nextStartedActivity()))

        // The server stores a link under the user id and then under the tracker key.
        app.waitFor { app.server.state.links["user-alice"]?.get("strava") }
        // takeIf turns an unchecked switch into null, so this returns true only once the row shows
        // the tracker as linked.
        assertEquals(true, app.waitFor { trackerRow("Strava").findViewById<CompoundButton>(R.id.n2)!!.isChecked.takeIf { it } })
    }

    @Test
    fun fitbitLinksThroughItsAuthorizePageAndTheTokenExchange() {
        openSettings("Tracker information")

        switchTracker("Fitbit")
        click("Connect", dialog().window!!.decorView)
        redirect(browse(app.nextStartedActivity()))

        val link = app.waitFor { app.server.state.links["user-alice"]?.get("fitbit") }
        // oauthTokens maps each issued token to a pair whose first element is the provider, so the
        // link's accessToken must belong to fitbit.
        assertEquals("fitbit", app.server.state.oauthTokens[link["accessToken"]]?.first)
    }

    @Test
    fun garminLinksThroughOAuth1() {
        openSettings("Tracker information")

        switchTracker("Garmin")
        click("Connect", dialog().window!!.decorView)
        val back = browse(app.nextStartedActivity())
        // Only the part before '?' is compared, because the query holds values the server
        // produced.
        assertEquals("squadr://tracker/garmin", back.toString().substringBefore("?"))
        redirect(back)

        app.waitFor { app.server.state.links["user-alice"]?.get("garmin") }
    }

    @Test
    fun aLinkedTrackerIsDisconnected() {
        // The existing link is seeded before the screen opens, so the switch starts checked.
        app.server.state.links["user-alice"] = linkedMapOf("strava" to mapOf("accessToken" to "old"))
        openSettings("Tracker information")

        app.waitFor { trackerRow("Strava").findViewById<CompoundButton>(R.id.n2)!!.takeIf { it.isChecked } }
        switchTracker("Strava")
        click("Disconnect", dialog().window!!.decorView)

        // Only the strava key must be gone; the user's link map itself may remain.
        app.waitFor { app.server.state.links["user-alice"]?.takeIf { "strava" !in it } }
    }

    @Test
    fun theTrackerRedirectReachesTheMainShellOnTheHomeTab() {
        start()
        // The authorize URI is built directly, without the settings screen, to show that the
        // redirect alone, with its fitbit redirect_uri, reaches the main shell.
        val authorize = Uri.parse("https://www.fitbit.com/oauth2/authorize?client_id=23QXYZ&response_type=code&redirect_uri=squadr://tracker/fitbit")

        redirect(browse(Intent(Intent.ACTION_VIEW, authorize)))

        app.waitFor { destination().takeIf { it == R.id.f2 } }
        app.waitFor { app.server.state.links["user-alice"]?.get("fitbit") }
    }

    @Test
    fun googleFitTogglesThroughGoogleSignIn() {
        openSettings("Tracker information")

        val gfit = app.waitFor { main.findViewById<View>(R.id.itemTrackerBinding)?.takeIf { it.isShown } }
        // The title is read from resources, so the check does not depend on a hard-coded string.
        withText(main.getString(R.string.settings_trackers_steps_title))
        // Once the trackers have loaded: their list lands in the same state the sign-in goes through.
        withText("Strava")
        gfit.findViewById<CompoundButton>(R.id.n2)!!.performClick()

        // Toggling starts the sign-in hub activity, which is checked by class name.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", app.nextStartedActivity().component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the new photo is decoded from its file
    fun editingTheAccountSavesTheNamesAndThePhoto() {
        openSettings("Account information")
        // takeIf waits until the first-name field has been filled, before it is edited.
        assertEquals("Alice", app.waitFor { field(R.id.firstForm).text.toString().takeIf { it.isNotEmpty() } })

        type(R.id.firstForm, "Alicia")
        // mediumButton submits the form. The server's user record is checked, not the screen.
        view(R.id.mediumButton).performClick()
        app.waitFor { app.server.state.users["user-alice"]!!.firstName.takeIf { it == "Alicia" } }

        // Saving returns to g2, where the account page is opened again for the photo.
        app.waitFor { destination().takeIf { it == R.id.g2 } }
        click("Account information")
        // Clicking R.id.A starts the cropper. Its intent is taken next, so the result can be
        // delivered against it.
        app.waitFor { main.findViewById<View>(R.id.A)?.takeIf { it.isShown } }.performClick()
        val crop = app.nextStartedActivity()
        // An 8x8 RGB PNG written with ImageIO gives native graphics a real file to decode.
        val photo = File(main.cacheDir, "photo.png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        // receiveResult answers the crop request as if it returned RESULT_OK with this file's Uri.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(Uri.fromFile(photo), null)))
        // The uploaded photo is recorded on the user as an id that starts with img-.
        app.waitFor { app.server.state.users["user-alice"]!!.image?.takeIf { it.startsWith("img-") } }
    }

    @Test
    fun activityVisibilityIsSaved() {
        openSettings("Activity visibility")

        // The switch must start checked. One click must make isActivityPublic false on the server.
        val switch = app.waitFor { main.findViewById<CompoundButton>(R.id.privacySwitch)?.takeIf { it.isChecked } }
        switch.performClick()

        app.waitFor { app.server.state.users["user-alice"]!!.isActivityPublic.takeIf { !it } }
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersMessageAndTheRightOneChangesIt() {
        openSettings("Change password")

        // The new passwords match but the current one is wrong, so the server rejects the change
        // and its message is shown as is.
        type(R.id.firstForm, "not-my-password")
        type(R.id.secondForm, "alice-pass-2")
        type(R.id.thirdForm, "alice-pass-2")
        view(R.id.mediumButton).performClick()
        withText("The current password is wrong")

        // Only the current password is retyped; the two new fields keep their first values.
        type(R.id.firstForm, "alice-pass-1")
        view(R.id.mediumButton).performClick()
        app.waitFor { app.server.state.users["user-alice"]!!.password.takeIf { it == "alice-pass-2" } }
        app.waitFor { destination().takeIf { it == R.id.g2 } }
    }

    @Test
    fun theDistanceUnitIsKeptOnTheDevice() {
        openSettings("Distance units")

        click("Kilometers")
        // Kilometers is stored as the string "1" and Miles as "0" in the device preferences.
        app.waitFor { prefs()["user_distance_unit"].takeIf { it == "1" } }
        click("Miles")
        app.waitFor { prefs()["user_distance_unit"].takeIf { it == "0" } }
    }

    @Test
    fun theLanguagesAreListedOnceWhenTheScreenComesBack() {
        openSettings("Language")
        // A local function, so the list is read again after the screen returns. J1 must have
        // children before its texts are taken.
        fun names() = texts(app.waitFor { main.findViewById<ViewGroup>(R.id.J1)?.takeIf { it.childCount > 0 } })
        val listed = names()

        // Another tab and back: the language screen comes back with its view model.
        val bar = main.findViewById<BottomNavigationView>(R.id.e)!!
        // Switching to another bar item and back brings the language screen back. Each runFor(500)
        // lets its switch settle.
        bar.selectedItemId = R.id.t2
        app.runFor(500)
        bar.selectedItemId = R.id.z2
        app.runFor(500)
        // Equal lists show the languages were not added a second time.
        assertEquals(listed, names())
    }

    @Test
    fun aNewLanguageIsSavedAndApplied() {
        openSettings("Language")

        click("Français")

        // Choosing a language saves it on the server, restarts MainActivity and sets the
        // ResourcesManager locale to fr.
        app.waitFor { app.server.state.users["user-alice"]!!.languageCode.takeIf { it == "fr" } }
        assertEquals("co.seldarel.squadr.presentation.MainActivity", app.nextStartedActivity().component!!.className)
        assertEquals("fr", app.get<ResourcesManager>().locale.language)
    }

    @Test
    fun contactUsTakesAReasonAndSendsTheMailToSupport() {
        openSettings("Contact us")

        // editText opens the reason list. The chosen reason is shown with its number in front, as
        // 1-Connection.
        view(R.id.editText).performClick()
        click("Connection")
        app.waitFor { main.findViewById<TextView>(R.id.editText)?.text?.toString()?.takeIf { it == "1-Connection" } }
        type(R.id.FormRegister, "I cannot sign in on my watch.")
        click("Send")

        // Send starts a chooser that wraps the mail intent in EXTRA_INTENT.
        val chooser = app.nextStartedActivity()
        // The class-typed getParcelableExtra overload is deprecated, hence the suppression.
        @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("support@teamapp.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The body begins with the message, a blank line and then the user id line, so only those
        // first three lines are compared.
        assertEquals(listOf("I cannot sign in on my watch.", "", "User: user-alice"), mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines().take(3))
    }

    @Test
    fun deletingTheAccountRemovesItAndGoesBackToTheStart() {
        openSettings("Delete account")

        click("Delete my account")
        // In this dialog too, button3 confirms.
        dialog().findViewById<View>(R.id.button3)!!.performClick()

        assertEquals("co.seldarel.squadr.presentation.views.splash.SplashActivity", app.nextStartedActivity().component!!.className)
        assertFalse("user-alice" in app.server.state.users)
        assertNull(prefs()["token"])
    }
}
