package co.seldarel.squadr.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.seldarel.squadr.domain.usecases.LaunchUseCase
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.views.auth.AuthActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The auth screens as the splash opens them: the space's white label fetched first, then AuthActivity. */
fun AppRule.openAuth(status: UserStatusPresentationEntity? = null): AuthActivity = authController(status).get()

fun AppRule.authController(status: UserStatusPresentationEntity? = null): ActivityController<AuthActivity> {
    runBlocking { get<LaunchUseCase>().getWhiteLabel().first() }
    val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java)
    status?.let { intent.putExtra("intent_user_status", it) }
    return Robolectric.buildActivity(AuthActivity::class.java, intent).setup()
}

fun AuthActivity.navController(): NavController =
    (supportFragmentManager.findFragmentById(R.id.nav_host_auth) as NavHostFragment).navController

/** Waits until the auth graph shows [destination] and returns its fragment. */
fun AppRule.screen(activity: AuthActivity, destination: Int): Fragment = waitFor {
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_auth) as NavHostFragment
    host.childFragmentManager.primaryNavigationFragment
        ?.takeIf { activity.navController().currentDestination?.id == destination && it.view != null }
}

inline fun <reified B : ViewDataBinding> Fragment.binding(): B = DataBindingUtil.getBinding(requireView())!!

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** [view] and every view below it. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The shown control of [root] that reads [word], as a user finds it. */
fun control(root: View, word: String): View =
    views(root).single { it is TextView && it.isShown && it.hasOnClickListeners() && it.text.toString() == word }

/** The ids of the shown texts of [root] that read nothing (inputs and switches aside): blank bands on the screen. */
fun blanks(root: View): List<String> = views(root)
    .filter { it is TextView && it !is EditText && it !is SwitchCompat && it.isShown && it.text.isBlank() }
    .map { if (it.id == View.NO_ID) "${it.tag}" else it.resources.getResourceEntryName(it.id) }

/** The list row that holds [view]. */
fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Waits until the activity's window shows [text] (a toast included). */
fun AppRule.waitForText(activity: Activity, text: String) =
    waitFor { texts(activity.window.decorView).firstOrNull { it.contains(text) } }

/** Waits for a new dialog showing [text]. */
fun AppRule.waitForDialog(text: String): Dialog = waitFor {
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && texts(it.window!!.decorView).any { t -> t.contains(text) } }
}
