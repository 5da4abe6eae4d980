/*
 * Hosts the app's bottom-navigation screen and handles app-level work around it: Play in-app
 * updates, a review prompt shown at most once per version, and hand-offs to other activities.
 * onCreate builds the bottom menu from the view model's resources and feature flags. It wires that
 * menu to navigation with a destination listener that hides the bar on many destinations, then
 * starts the update check and the rating check. The update manager created in checkForAppUpdate is
 * shared by onResume, the restart snackbar, the listener callback and onDestroy. Most navigation
 * helpers start the target activity, finish this one and fade the transition.
 */
package co.seldarel.squadr.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.base.BaseActivity
import co.seldarel.squadr.presentation.databinding.ActivityMainBinding
import co.seldarel.squadr.presentation.entities.activity.ActivityPresentationEntity
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.entities.user.UserStatusPresentationEntity
import co.seldarel.squadr.presentation.viewmodelstate.main.MainState
import co.seldarel.squadr.presentation.viewmodelstate.main.MainStateViewModel
import co.seldarel.squadr.presentation.views.auth.AuthActivity
import co.seldarel.squadr.presentation.views.home.HomeView
import co.seldarel.squadr.presentation.views.home.sportGps.SportGpsActivity
import co.seldarel.squadr.presentation.views.image.ImageFullScreenActivity
import co.seldarel.squadr.presentation.views.splash.SplashActivity
import co.seldarel.squadr.presentation.views.team.TeamViewArgs
import co.seldarel.squadr.presentation.views.userProfile.UserProfileViewArgs
import com.torvera.watson.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements InstallStateUpdatedListener so the Play update manager can report install progress
 * through onStateUpdate while this activity is registered.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainStateViewModel>(R.layout.activity_main),
    InstallStateUpdatedListener {
    /**
     * Set in checkForAppUpdate during onCreate. onResume, onRestartClicked and onDestroy all
     * dereference it, so moving that call later would throw UninitializedPropertyAccessException.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    override val viewModel : MainStateViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBottomNav()

        observeState()

        checkForAppUpdate()
        checkRatingPrompt()
    }

    private fun observeState() {
        // Observing with the activity as lifecycle owner delivers states only while it is started,
        // and the observer is removed on destroy.
        viewModel.state.observe(this, { state -> handleState(state) })
    }

    private fun handleState(state: MainState) {
        when (state) {
            is MainState.Loading -> {
            }
            is MainState.Error -> {
            }
            else -> {
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onResume() {
        super.onResume()
        // Re-queries update info on each resume, so an update that is downloaded but not yet
        // installed is offered again each time the user returns.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                onUpdateStatusChanged(appUpdateInfo)
            }
    }

    private fun onUpdateStatusChanged(appUpdateInfo: AppUpdateInfo) {
        // Only the DOWNLOADED status brings up the prompt; every other install status is ignored
        // here.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    private fun showUpdateSnackbar() {
        // If the binding is null, no snackbar is shown, and the update waits for the next resume
        // or state callback.
        binding?.root?.let {
            // LENGTH_INDEFINITE keeps the message up until the RESTART action is tapped or another
            // snackbar replaces it. The message and the action share one text color.
            with(Snackbar.make(it, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)) {
                setAction("RESTART", this@MainActivity::onRestartClicked)
                setActionTextColor(viewModel.resourcesManager.textColor())
                setTextColor(viewModel.resourcesManager.textColor())
                show()
            }
        }
    }

    private fun onRestartClicked(view: View) {
        // completeUpdate installs the downloaded flexible update, which restarts the app.
        appUpdateManager.completeUpdate()
    }

    private fun setupBottomNav() {
        binding?.bottomNavigationView?.apply bottomNav@{
            // Menu items are added in code rather than inflated, in this order: home, team, the
            // social wall and chat entries when their feature flags are on, then profile.
            // analyticsIdList collects each added id in that same order.
            val iconPack = viewModel.resourcesManager.iconPack

            val analyticsIdList: MutableList<Int> = mutableListOf()

            // Checked items are tinted with the primary color and all others with the secondary
            // color. A ColorStateList takes the first state set that matches, and the negated
            // attribute means "not checked".
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                viewModel.resourcesManager.primaryColor,
                viewModel.resourcesManager.secondaryColor
            )
            this.itemIconTintList = ColorStateList(states, colors)
            menu.apply {
                val homeText = viewModel.resourcesManager.getString(R.string.L2)
                val teamText = viewModel.resourcesManager.getString(R.string.P2)
                val profileText = viewModel.resourcesManager.getString(R.string.N2)
                add(Menu.NONE, R.id.L, Menu.NONE, homeText).setIcon(iconPack.home)
                    .also { analyticsIdList.add(R.id.L) }
                add(Menu.NONE, R.id.t2, Menu.NONE, teamText).setIcon(iconPack.team)
                    .also { analyticsIdList.add(R.id.t2) }
                if (viewModel.isFeatureEnabled("feature_social_wall")) {
                    val socialWallText = viewModel.resourcesManager.getString(R.string.O2)
                    add(Menu.NONE, R.id.k2, Menu.NONE, socialWallText).setIcon(iconPack.socialWall)
                        .also { analyticsIdList.add(R.id.k2) }
                }
                if (viewModel.isFeatureEnabled("feature_chat")){
                    val chatText = viewModel.resourcesManager.getString(R.string.M2)
                    add(Menu.NONE, R.id.o, Menu.NONE, chatText).setIcon(iconPack.chat)
                        .also { analyticsIdList.add(R.id.o) }
                }
                add(Menu.NONE, R.id.z2, Menu.NONE, profileText).setIcon(iconPack.profile)
                    .also { analyticsIdList.add(R.id.z2) }
            }

            //size each item's icon view to the intrinsic size of its drawable
            (this.getChildAt(0) as BottomNavigationMenuView).apply {
                // Assumes the menu view has one child per menu item, in the same order, so index
                // itemNo picks both the MenuItem and its button. Every item is given an icon
                // above, and the non-null assertion relies on that.
                val menuItemCount = this.childCount
                repeat(menuItemCount) { itemNo ->
                    val iconDrawable =
                        this@bottomNav.menu.getItem(itemNo).icon!!
                    val drawableWidth: Int = iconDrawable.intrinsicWidth
                    val drawableHeight: Int = iconDrawable.intrinsicHeight
                    val navButton = getChildAt(itemNo)
                    val navButtonIcon: View? =
                        navButton.findViewById(com.google.android.material.R.id.icon)

                    navButtonIcon?.let {
                        // Reassigning layoutParams, rather than only changing them in place, makes
                        // the icon view request a new layout. For example, a drawable 32 wide and
                        // 24 tall gives an icon view of 32 by 24.
                        it.layoutParams =
                            it.layoutParams.apply {
                                height = drawableHeight
                                width = drawableWidth
                            }
                    }
                }
            }
            // Called only after the menu is complete, so analyticsIdList holds every added id. The
            // listener from createDestinationListener controls the bar's visibility.
            setupWithNavController(R.navigation.b, this@MainActivity, R.id.L, analyticsIdList, R.id.v, createDestinationListener())
        }
    }

    private fun checkForAppUpdate() {
        // This activity is registered as a listener before the first info request, so
        // onStateUpdate can report a download started by the flexible flow. It is unregistered in
        // onDestroy.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            startUpdateFlow(appUpdateInfo)
        }
    }

    /**
     * flexible update flow.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        // Starts the flow only when Play reports an available update that allows the FLEXIBLE
        // type; otherwise nothing happens until the next launch.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            // Request code 3 is not matched in onActivityResult here, so the flow's result reaches
            // only super.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                // The current activity making the update request.
                this,
                // Request code of the update flow.
                3
            )
        }
    }

    private fun checkRatingPrompt() {
        // Runs only when the launching intent carries intent_show_rating set to true; a missing
        // extra defaults to false.
        if (intent.getBooleanExtra("intent_show_rating", false)) {
            val lastVersionPromptedForRating = viewModel.getLastVersionPromptedForRating()
            // longVersionCode exists from API 28 (P) onward, and older devices use the int
            // versionCode widened to Long. A failed package lookup falls back to 0L.
            val currentVersion = try {
                with(packageManager.getPackageInfo(packageName, 0)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        longVersionCode
                    } else {
                        versionCode.toLong()
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e, "checkRating")
                0L
            }
            // Prompts at most once per version code. With 41 stored and the app at 42, the flow is
            // requested; once it completes, 42 is stored, so later launches with the same extra
            // skip it. If requesting the review info fails, nothing is stored and a later launch
            // tries again.
            if (lastVersionPromptedForRating != currentVersion) {
                val manager = ReviewManagerFactory.create(this)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo = task.result
                        val flow = manager.launchReviewFlow(this, reviewInfo)
                        // The version is recorded whenever the launched flow completes, whatever
                        // its outcome.
                        flow.addOnCompleteListener { _ ->
                            viewModel.setLastVersionPromptedForRating(currentVersion)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps onDestinationChanged in a listener object that can be passed to
     * setupWithNavController.
     */
    private fun createDestinationListener() =
        NavController.OnDestinationChangedListener { controller, destination, args ->
            onDestinationChanged(controller, destination, args)
        }

    private fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        binding?.bottomNavigationView?.let { bottomNavigationView ->
            val hideBottomNav = when (destination.id) {
                R.id.z2 -> {
                    args?.let {
                        UserProfileViewArgs.fromBundle(it).hideNavBar
                    } ?: false
                }
                R.id.t2 -> {
                    args?.let {
                        TeamViewArgs.fromBundle(it).hideNavBar
                    } ?: false
                }
                R.id.y2,
                R.id.m,
                R.id.l,
                R.id.B2,
                R.id.H1,
                R.id.G1,
                R.id.E,
                R.id.D,
                R.id.q2,
                R.id.p2,
                R.id.r2,
                R.id.M1,
                R.id.s2,
                R.id.i2,
                R.id.h2,
                R.id.j2,
                R.id.c,
                R.id.n,
                R.id.g2,
                R.id.f2,
                R.id.b2,
                R.id.e2,
                R.id.d2,
                R.id.Z1,
                R.id.a2,
                R.id.c2,
                R.id.Y1,
                R.id.X1,
                R.id.d,
                R.id.W1 -> true
                else -> false
            }
            // GONE removes the bar from the layout so the content can use its space, which
            // INVISIBLE would not do.
            bottomNavigationView.visibility = if (hideBottomNav) {
                View.GONE
            } else View.VISIBLE
        }
    }

    @SuppressLint("WrongConstant")
    fun startAuth(userStatus: UserStatusPresentationEntity?) {
        // The user status is attached only when it is non-null, so the auth screen may receive no
        // intent_user_status extra.
        Intent(this, AuthActivity::class.java)
            .also { intent ->
                userStatus?.let {
                    intent.putExtra("intent_user_status", it)
                }
                startActivity(intent)
            }
        // This activity finishes after starting auth. The fade override is called after finish so
        // that it applies to this transition.
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Unlike the other launchers, this one keeps MainActivity in the back stack, so pressing back
     * returns here. It uses the app's own enter and exit animations.
     */
    fun openImageFullScreen(imageUrl: String) {
        Intent(this, ImageFullScreenActivity::class.java).also { intent ->
            intent.putExtra("intent_image_url", imageUrl)
            startActivity(intent)
        }
        overridePendingTransition(R.anim.c, R.anim.b)
    }

    @SuppressLint("WrongConstant")
    fun startSportGpsWithExtras(data: SportGpsIntentExtrasPresentationEntity) {
        Intent(this, SportGpsActivity::class.java).also { intent ->
            intent.putExtra("intent_sport_gps", data)
            startActivity(intent)
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun startSplash() {
        Intent(this, SplashActivity::class.java).also { intent ->
            startActivity(intent)
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onStateUpdate(state: InstallState) {
        // Listener path for install progress while this activity is registered; it shows the same
        // snackbar as the check made on resume.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the update manager keeps no callback to a
        // destroyed activity.
        appUpdateManager.unregisterListener(this)
        super.onDestroy()
    }

    @SuppressLint("WrongConstant")
    fun restartActivity() {
        // Starts a fresh MainActivity and finishes this one, so onCreate rebuilds the menu,
        // including the entries controlled by feature flags.
        Intent(this, MainActivity::class.java).also {
            startActivity(it)
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * A tracker's OAuth redirect comes back here (singleTask). The trackers screen reads it from
     * the activity's intent on resume; on the home tab, the home view model opens that screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces what getIntent returns; without it, the trackers screen would still
        // read the original launch intent on resume.
        setIntent(intent)
        (supportFragmentManager.getActiveFragment() as? HomeView)?.viewModel?.onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val pageFragment = supportFragmentManager.getActiveFragment()
        // Only request code 1 is forwarded, and only when the active fragment is HomeView. Other
        // codes, and code 1 while another fragment is showing, stop at super.
        when (requestCode) {
            //Activity results from HomeView
            1 -> {
                if (pageFragment is HomeView) {
                    pageFragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Builds the same intent_sport_gps extras that startSportGpsWithExtras receives, in DEFAULT
     * mode with the activity's id and name, then replaces this activity.
     */
    fun startSportGpsForActivity(activity: ActivityPresentationEntity) {
        Intent(this, SportGpsActivity::class.java)
            .putExtra(
                "intent_sport_gps",
                SportGpsIntentExtrasPresentationEntity(
                    SportGpsMode.DEFAULT,
                    activity.id,
                    activity.name
                )
            ).also {
                startActivity(it)
            }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
