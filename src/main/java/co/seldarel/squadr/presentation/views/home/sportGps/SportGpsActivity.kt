/*
 * Runs a live GPS sport session screen on a map. It checks location permissions and the location
 * service, prepares the map, and then redraws the session from the view model's LiveData streams.
 * The permission, background-permission and settings results all call back into
 * checkLocationRequirements, which repeats its checks until prepareMap can run. Tracked points are
 * added to map polylines, and a new polyline starts whenever the location state changes.
 * Itinerary, course and restored lines share the same polylines list and lastLocationState. Pause
 * and stop only fire when the button is held until a shrink animation finishes, and every exit to
 * another screen finishes this activity with a fade.
 */
package co.seldarel.squadr.presentation.views.home.sportGps

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.sport.SportGpsLocationState
import co.seldarel.squadr.common.entities.sport.SportGpsSignal
import co.seldarel.squadr.common.entities.sport.SportGpsSignalValue
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseActivity
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.custom.toast.SQDUnlockButtonToast
import co.seldarel.squadr.presentation.databinding.ActivitySportGpsBinding
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.entities.sport.SportGpsLocationPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.SportGpsUtils
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.SportGpsStateViewModel
import co.seldarel.squadr.presentation.views.home.sportGps.end.SportGpsEndActivity
import co.seldarel.squadr.presentation.views.home.sportGps.itinerary.ItineraryCreationActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Gets the map through onMapReady once getMapAsync in setupViews completes. Until then googleMap
 * is null, and every map call goes through a safe call, so drawing or camera updates that arrive
 * earlier are dropped.
 */
class SportGpsActivity : BaseActivity<ActivitySportGpsBinding, SportGpsStateViewModel>(R.layout.activity_sport_gps), OnMapReadyCallback {

    override val viewModel by viewModel<SportGpsStateViewModel>()

    /**
     * Null until onMapReady runs. Each use goes through a safe call.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The location state of the newest polyline started by drawLocation or the itinerary path.
     * Null forces the next tracked location to open a new polyline. The course drawing sets it
     * back to null.
     */
    private var lastLocationState: SportGpsLocationState? = null
    /**
     * The hint shown while the pause or stop button is pressed. Each press replaces it, and it is
     * dismissed when the hold animation ends.
     */
    private var unlockToast: SQDUnlockButtonToast? = null
    /**
     * Every polyline added by this activity, in the order it was added. Only the last one is ever
     * extended with new points.
     */
    private val polylines = mutableListOf<Polyline>()

    /**
     * Checks in a fixed order: foreground permission, then background permission, then whether the
     * location service is on. The first unmet check starts its prompt and nothing after it runs,
     * so prepareMap is reached only when all three pass. Each prompt's result path calls this
     * again, so the chain resumes from the top after every grant or return from settings.
     */
    private fun checkLocationRequirements() {
        when {
            !viewModel.gpsManager.hasLocationPermissions() -> {
                showLocationPermissionPopup()
            }
            !viewModel.gpsManager.hasBackgroundLocationPermission() -> {
                // The background permission is requested by its own launcher only on API 30 and
                // above. On older releases this branch does nothing further, and the
                // location-enabled check is not reached on that pass.
                if (Utils.isSdkAtLeast(Build.VERSION_CODES.R)) {
                    backgroundPermissionLauncher.launch(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                }
            }
            !viewModel.gpsManager.isLocationEnabled() -> {
                showLocationSettingsPopup()
            }
            else -> {
                prepareMap()
            }
        }
    }

    /**
     * The result map holds one granted flag per requested permission. The checks run again only
     * when no entry is false. Any denial leaves the screen as it is and sends no further prompt.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val deniedList = it.filter { entry -> !entry.value }
            if (deniedList.isEmpty()) {
                checkLocationRequirements()
            }
        }

    /**
     * On grant, the full check chain runs again, so the location-service check comes next. On
     * refusal, a long toast shows the hint string formatted with the system's label for the
     * background option; that label exists only from API 30, hence the version guard.
     */
    private val backgroundPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                checkLocationRequirements()
            } else {
                if (Utils.isSdkAtLeast(Build.VERSION_CODES.R)) {
                    val backgroundOptionLabel = packageManager.backgroundPermissionOptionLabel
                    Toast.makeText(
                        this,
                        String.format(viewModel.resourcesManager.getString(R.string.sport_background_location_hint), backgroundOptionLabel),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }

    /**
     * Runs when the user comes back from location settings, whatever the result. The requirement
     * checks run again, so the map is prepared only once location is on.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        checkLocationRequirements()
    }

    /**
     * Turns pathType into a SportGpsLocationState and starts a new polyline tagged with that state
     * when it differs from lastLocationState, then appends the point to the last polyline. For
     * example, three locations with states START, START, PAUSE give a START line with two points
     * and a new PAUSE line holding the third point.
     */
    private fun drawLocation(location: SportGpsLocationPresentationEntity) {
        val locationState = SportGpsLocationState.fromValue(location.pathType)
        if (lastLocationState == null || locationState != lastLocationState) {
            // The apply block runs only when the map exists. With no map, lastLocationState is
            // left unchanged, so the next location tries to start the polyline again.
            googleMap?.addPolyline(PolylineOptions())
                ?.apply {
                    setTag(locationState)
                    SportGpsUtils.stylePolyline(this, binding?.viewModel?.resourcesManager)
                    polylines.add(this)
                    lastLocationState = locationState
                }
        }

        // Points always go onto the last polyline in the list, whichever code added it: a tracked
        // segment or an itinerary.
        polylines.lastOrNull()?.apply {
            // getPoints gives a list of the current vertices. The line on the map changes only
            // after setPoints writes the list back.
            val points = getPoints()
            points?.add(
                LatLng(
                    location.latitude,
                    location.longitude
                )
            )

            setPoints(points)
        }
    }

    /**
     * One animator set each for pause and stop, reused across presses. A listener is added on
     * every press and all listeners are removed on release, so the action fires only for a hold
     * that lasts the whole animation.
     */
    private val pauseAnimator = AnimatorSet()
    private val stopAnimator = AnimatorSet()

    /**
     * Null id or name become empty strings in the ITINERARY-mode extras. This activity is
     * finished, so going back from itinerary creation does not return here.
     */
    private fun openItineraryCreation(activityId: String?, activityName: String?) {
        startActivity(
            Intent(this, ItineraryCreationActivity::class.java)
                .putExtra(
                    "intent_sport_gps",
                    SportGpsIntentExtrasPresentationEntity(
                        SportGpsMode.ITINERARY,
                        activityId.orEmpty(),
                        activityName.orEmpty(),
                    )
                )
        )
        finish()
        // Applied right after startActivity and finish so that this switch uses a fade instead of
        // the default transition.
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * NO_HISTORY and EXCLUDE_FROM_RECENTS keep the system settings screen out of the back stack
     * and the recents list once the user leaves it.
     */
    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }

        // The requirement checks run again in the result callback of this launch.
        settingsLauncher.launch(intent)
    }

    /**
     * Replaces this screen with MainActivity. It does not stop SportGpsLocationService itself; the
     * goToMainActivity path stops the service before calling it.
     */
    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * Sends DEFAULT-mode extras with activityId, the separate id under "intent_id", and a redirect
     * flag set to true. The tracking service is stopped before the end screen starts, and this
     * activity finishes.
     */
    private fun openEndActivity(activityId: String, id: String) {
        // Stop location service before going to End activity
        val serviceIntent =
            Intent(this, SportGpsLocationService::class.java)

        val endActivityIntent =
            Intent(this, SportGpsEndActivity::class.java)

        endActivityIntent.putExtra(
            "intent_sport_gps",
            SportGpsIntentExtrasPresentationEntity(
                SportGpsMode.DEFAULT,
                activityId
            )
        )

        endActivityIntent.putExtra(
            "intent_id",
            id
        )

        endActivityIntent.putExtra(
            "intent_redirect_main_activity",
            true
        )

        stopService(serviceIntent)
        startActivity(
            endActivityIntent
        )
        finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    /**
     * Every observer uses this activity as lifecycle owner, so callbacks arrive only while it is
     * started. Each LiveData hands back its latest value when the activity becomes active again.
     */
    private fun observeViewModel() {

        // The state carries one-shot flags. Each handled flag is cleared on the state object
        // itself, so when LiveData delivers the same object again after a restart, the popup or
        // navigation does not repeat.
        viewModel.stateView.observe(this) { state ->

            if (state.loading) {
                // The stop button is disabled while a load is in progress and enabled otherwise.
                binding?.stopButton?.setCustomEnabled(false)
            } else {
                binding?.stopButton?.setCustomEnabled(true)
            }
            if (state.error != null) {
                // The error toast is anchored on the window's content root. The error is cleared
                // after showing so it appears once.
                findViewById<View>(android.R.id.content)?.let {
                    SQDToast(it.context, it).setError(state.error!!).show()
                }
                state.error = null
            }

            if (state.showBatteryPopup) {
                showBatteryPopup()
                state.showBatteryPopup = false
            }

            if (state.showGpsBadSignalPopup) {
                showGpsBadPopup()
                state.showGpsBadSignalPopup = false
            }

            if (state.showShortDistancePopup) {
                showShortDistancePopup()
                state.showShortDistancePopup = false
            }

            // The itinerary points go into a new RESUME-tagged polyline, and lastLocationState
            // becomes RESUME. A following RESUME location therefore extends the itinerary line
            // instead of opening its own, while any other state starts a new one.
            state.drawItinerary?.let { itinerary ->
                val state = SportGpsLocationState.RESUME
                googleMap?.addPolyline(PolylineOptions())
                    ?.apply {
                        setTag(state)
                        SportGpsUtils.stylePolyline(this, binding?.viewModel?.resourcesManager)
                        polylines.add(this)
                        lastLocationState = state
                    }

                polylines.lastOrNull()?.apply {
                    val points = getPoints()
                    points?.addAll(itinerary)

                    setPoints(points)
                }
            }

            if (state.drawCourse) {
                // The course comes as an encoded polyline string in the launch extras and is
                // decoded into points. lastLocationState is cleared here, so the next tracked
                // location starts its own polyline instead of extending this one.
                intent.extras?.getSerializable("intent_sport_gps")
                    .let { it as? SportGpsIntentExtrasPresentationEntity }
                    ?.coursePolyline
                    ?.let { polylineSafe ->
                        googleMap?.addPolyline(PolylineOptions())
                            ?.apply {
                                val points = getPoints()
                                setTag(SportGpsLocationState.RESUME)
                                SportGpsUtils.stylePolyline(this, binding?.viewModel?.resourcesManager)
                                points?.addAll(PolyUtil.decode(polylineSafe))

                                setPoints(points)

                                polylines.add(this)
                                lastLocationState = null
                            }
                    }
                // Cleared so that a later delivery of the same state does not draw the course a
                // second time.
                state.drawCourse = false
            }

            // The pair is taken apart as (activityId, id) and passed in that order to
            // openEndActivity.
            state.goToSportGpsEndActivity?.let { (activityId, id) -> openEndActivity(activityId, id) }

            if (state.goToMainActivity) {
                // Tracking is stopped before leaving for the main screen, since openMainActivity
                // does not do it.
                stopService(Intent(this, SportGpsLocationService::class.java))
                openMainActivity()
                state.goToMainActivity = false
            }

            state.goToItineraryCreationActivity?.let { (activityId, activityName) -> openItineraryCreation(activityId, activityName) }

            // This only applies the miles flag when it is true. sportGpsView sets the flag on
            // every update either way.
            if (state.isMiles) {
                binding?.setStateFlag(state.isMiles)
            }

            // Hides both the map and the signal card together.
            if (state.hideGpsSignalStatus) {
                binding?.mapContainer?.hide()
                binding?.infoCard?.hide()
            }
        }

        // The distance, speed and pace texts update on every emission. The map work below runs
        // only when the update carries a new location.
        viewModel.sportGpsView.observe(this) {
            val binding = binding ?: return@observe
            binding.run {
                setStateFlag(it.isMiles)
                stateValueText.setText(it.distance)
                firstValueText.setText(it.speed)
                secondValueText.setText(it.pace)
            }

            val newLocation = it.newLocation ?: return@observe
            drawLocation(newLocation)
            // Inside this block, it is the GoogleMap, not the view update. The camera keeps its
            // current zoom and recentres on the new point. In ITINERARY mode the bearing follows
            // the heading with a 60 degree tilt. Otherwise the bearing is the heading minus 90, so
            // a heading of 90 gives a camera bearing of 0.
            googleMap?.let {
                val cp = it.cameraPosition
                val target = LatLng(newLocation.latitude, newLocation.longitude)
                val builder = CameraPosition.builder()
                    .zoom(cp.zoom)
                    .target(target)
                    .apply {
                        if (viewModel.getSportGpsMode() == SportGpsMode.ITINERARY) {
                            bearing(newLocation.bearing)
                            tilt(60f)
                        } else {
                            bearing(newLocation.bearing - 90)
                        }
                    }
                it.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()))
            }
        }

        viewModel.durationView.observe(this) {
            binding?.headerValueText?.setText(it)
        }

        // Each known state sets which buttons and the top bar are visible. Only PAUSE shows the
        // top bar, so the top bar's back button and its dismiss popup are reachable only while
        // paused. Any other state leaves the views as they are.
        viewModel.locationStateView.observe(this) {
            binding?.apply {
                when (it) {
                    SportGpsLocationState.START -> {
                        startButton.hide()
                        pauseButton.show()
                        topBar.hide()
                    }
                    SportGpsLocationState.PAUSE -> {
                        startButton.hide()
                        pauseButton.hide()
                        resumeButton.show()
                        stopButton.show()
                        topBar.show()
                    }
                    SportGpsLocationState.RESUME -> {
                        resumeButton.hide()
                        stopButton.hide()
                        pauseButton.show()
                        topBar.hide()
                    }
                    // After END, the stop button is the only control left visible.
                    SportGpsLocationState.END -> {
                        topBar.hide()
                        startButton.hide()
                        pauseButton.hide()
                        resumeButton.hide()
                        stopButton.show()
                    }
                    else -> {}
                }
            }
        }

        // The info card is visible only for NO_GPS and NO_GPS_STARTED and hidden for every other
        // signal. signalValueView also sets this card's visibility, so whichever emits last
        // decides it.
        viewModel.signalView.observe(this) {
            binding?.run {
                infoCard.visibility = when (it) {
                    SportGpsSignal.NO_GPS,
                    SportGpsSignal.NO_GPS_STARTED -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }

        // NONE replaces the map with the info card. Any other value shows the map and picks a
        // signal icon. Values not listed, including any weak level, fall back to the bad-signal
        // icon.
        viewModel.signalValueView.observe(this) {
            when (it) {
                SportGpsSignalValue.NONE -> {
                    binding?.infoCard?.show()
                    binding?.mapContainer?.hide()
                }
                else -> {
                    binding?.infoCard?.hide()
                    binding?.mapContainer?.show()
                    binding?.iconImage?.setImageResource(
                        when(it) {
                            SportGpsSignalValue.MEDIUM -> R.drawable.ic_gps_signal_medium
                            SportGpsSignalValue.GOOD -> R.drawable.ic_gps_signal_good
                            SportGpsSignalValue.EXCELLENT -> R.drawable.ic_gps_signal_excellent
                            else -> R.drawable.ic_gps_signal_bad
                        }
                    )
                }
            }
        }

        // Each pair is a state plus ready-made polyline options, added to the map as they are,
        // then tagged, styled and appended to polylines. lastLocationState is not changed here, so
        // the next tracked location is compared with the state that was set before.
        viewModel.polylinesView.observe(this) {
            it.forEach { (state, data) ->
                googleMap?.addPolyline(data)?.let { polyline ->
                    polyline.setTag(state)
                    SportGpsUtils.stylePolyline(polyline, binding?.viewModel?.resourcesManager)
                    polylines.add(polyline)
                }
            }
        }

        // first fills the footer value and second fills its label. The first distance emission
        // also reveals the buttons container.
        viewModel.distanceView.observe(this) {
            binding?.apply {
                buttonsContainer.show()
                footerValueText.setText(it.first)
                footerLabelText.setText(it.second)
            }
        }

        // Jumps to the point with no animation, at three zoom levels below the map's maximum. For
        // example, a maximum of 21 gives zoom 18.
        viewModel.centerView.observe(this) {
            googleMap?.let { map ->
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        it,
                        map.maxZoomLevel - 3
                    )
                )
            }
        }
    }

    /**
     * The map is stored before the checks run, because prepareMap configures it through googleMap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        checkLocationRequirements()
    }

    /**
     * The top bar title is looked up by resource name from the extras' activityName. A missing
     * name is passed as an empty string.
     */
    private fun setupViews() {
        val binding = binding ?: return
        val map = supportFragmentManager.findFragmentById(R.id.sport_gps_map) as? SupportMapFragment

        intent.extras?.let { extras ->
            (extras.getSerializable("intent_sport_gps") as? SportGpsIntentExtrasPresentationEntity)
                ?.activityName
                .let { viewModel.resourcesManager.getStringByName(it.orEmpty()) }
                .also {
                    binding.topBar.setCustomTitle(it)
                }
        }

        map?.getMapAsync(this)

        // While paused, leaving asks for confirmation through the dismiss popup. In any other
        // state the screen goes straight to the main activity.
        binding.topBar.binding.leftContainer.setOnClickListener {
            if (viewModel.locationStateView.value == SportGpsLocationState.PAUSE) {
                showDismissPopup()
            } else {
                openMainActivity()
            }
        }

        // On press, the button shrinks to 0.8 over 600 ms and the hold hint shows. Pause runs only
        // if the set reaches its end while the button is still held. On release, the button grows
        // back to full size.
        binding.pauseButton.setOnTouchListener { v, e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    val scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 0.8f)
                    scaleDownX.duration = 600
                    val scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 0.8f)
                    scaleDownY.duration = 600

                    unlockToast = SQDUnlockButtonToast(
                        binding.root.context,
                        binding.root
                    )
                    unlockToast?.apply {
                        setMessage(viewModel.resourcesManager.getString(R.string.sport_hold_to_pause))
                        show()
                    }

                    // A fresh listener is attached on each press. The release branch removes it,
                    // so listeners do not pile up across presses.
                    pauseAnimator.addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                viewModel.pause()
                                unlockToast?.dismiss()
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }

                        }
                    )

                    // Both axes scale together as one set, so the end callback fires once after
                    // 600 ms.
                    pauseAnimator.play(scaleDownX).with(scaleDownY)
                    pauseAnimator.start()
                }
                MotionEvent.ACTION_UP -> {
                    val scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1f)
                    scaleDownX.duration = 600
                    val scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1f)
                    scaleDownY.duration = 600

                    val scaleDown = AnimatorSet()
                    scaleDown.play(scaleDownX).with(scaleDownY)
                    scaleDown.start()

                    // Listeners are removed before cancel because cancelling an animator also
                    // calls onAnimationEnd. In the other order, an early release would still pause
                    // the session.
                    pauseAnimator.removeAllListeners()
                    pauseAnimator.cancel()
                }
            }
            // Returning true consumes ACTION_DOWN, which the view needs in order to receive the
            // ACTION_UP that follows.
            true
        }

        // Same hold gesture as pause. A full 600 ms hold calls stop with sending data and the
        // short-distance check both turned on.
        binding.stopButton.setOnTouchListener { v, e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    val scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 0.8f)
                    scaleDownX.duration = 600
                    val scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 0.8f)
                    scaleDownY.duration = 600

                    unlockToast = SQDUnlockButtonToast(
                        binding.root.context,
                        binding.root
                    )
                    unlockToast?.apply {
                        setMessage(viewModel.resourcesManager.getString(R.string.sport_hold_to_stop))
                        show()
                    }

                    stopAnimator.addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                viewModel.stop(sendDataToServer = true, checkShortDistance = true)
                                unlockToast?.dismiss()
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }

                        }
                    )

                    stopAnimator.play(scaleDownX).with(scaleDownY)
                    stopAnimator.start()
                }
                MotionEvent.ACTION_UP -> {
                    val scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1f)
                    scaleDownX.duration = 600
                    val scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1f)
                    scaleDownY.duration = 600

                    val scaleDown = AnimatorSet()
                    scaleDown.play(scaleDownX).with(scaleDownY)
                    scaleDown.start()

                    // Removed before cancel for the same reason as pause, so an early release
                    // never triggers stop.
                    stopAnimator.removeAllListeners()
                    stopAnimator.cancel()
                }
            }
            true
        }

        binding.locationButton.setOnClickListener {
        }
    }

    /**
     * Runs only after every location check has passed, which the my-location layer needs. It
     * enables start, hides the built-in location button and toolbar, and in ITINERARY mode adds 80
     * dp of bottom padding, which moves the map's centre and controls up. Then the view model is
     * told the map is ready.
     */
    private fun prepareMap() {
        binding?.startButton?.setCustomEnabled(true)
        googleMap?.apply {
            isMyLocationEnabled = true
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isMapToolbarEnabled = false
            if (viewModel.getSportGpsMode() == SportGpsMode.ITINERARY) {
                setPadding(
                    0,
                    0,
                    0,
                    co.seldarel.squadr.presentation.utils.Utils.dpToPx(this@SportGpsActivity, 80f).toInt()
                )
            }
        }
        binding?.viewModel?.onMapReady()
    }

    /**
     * One callback opens the battery saver settings in a new task. The other calls the view
     * model's startActivity with (true, false). Both callbacks close the dialog.
     */
    private fun showBatteryPopup() {
        val popupData = SQRPopupData(
            type = SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION,
            title = getString(R.string.sport_alert_battery_title),
            content = getString(R.string.sport_alert_battery_message),
            button1Name = getString(R.string.sport_alert_battery_ignore),
            button2Name = getString(R.string.sport_alert_battery_settings),
        )

        val popup = SQRPopup(
            this,
            this.layoutInflater,
            viewModel.resourcesManager
        )
        popup.setData(popupData)
        popup.setListener(object : SQRPopupListener {
            override fun onFormSubmitted(formText: String) {
                val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                }
                startActivity(intent)
                popup.getDialog().dismiss()
            }

            override fun onCancelled() {
                binding?.viewModel?.startActivity(true, false)
                popup.getDialog().dismiss()
            }
        })
        popup.show()
    }

    /**
     * Submitting only closes the dialog. Cancelling closes it and stops the session with sending
     * data and the short-distance check both turned off.
     */
    private fun showDismissPopup() {
        val popupData = SQRPopupData(
            type = SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION,
            title = viewModel.resourcesManager.getString(R.string.sport_alert_dismiss_title),
            content = viewModel.resourcesManager.getString(R.string.sport_alert_dismiss_message),
            button1Name = viewModel.resourcesManager.getString(R.string.sport_alert_dismiss_quit),
            button2Name = viewModel.resourcesManager.getString(R.string.sport_alert_dismiss_cancel),
        )

        val popup = SQRPopup(
            this,
            this.layoutInflater,
            viewModel.resourcesManager
        )
        popup.setData(popupData)
        popup.setListener(object : SQRPopupListener {
            override fun onFormSubmitted(formText: String) {
                popup.getDialog().dismiss()
            }

            override fun onCancelled() {
                popup.getDialog().dismiss()
                viewModel.stop(sendDataToServer = false, checkShortDistance = false)
            }
        })
        popup.show()
    }

    /**
     * Submitting only closes the dialog. Cancelling calls the view model's startActivity with
     * (true, true).
     */
    private fun showGpsBadPopup() {
        val popupData = SQRPopupData(
            type = SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION,
            title = getString(R.string.sport_alert_gps_bad_title),
            content = getString(R.string.sport_alert_gps_bad_description),
            button1Name = getString(R.string.sport_alert_gps_bad_continue),
            button2Name = getString(R.string.sport_alert_gps_bad_cancel),
        )

        val popup = SQRPopup(
            this,
            this.layoutInflater,
            viewModel.resourcesManager
        )
        popup.setData(popupData)
        popup.setListener(object : SQRPopupListener {
            override fun onFormSubmitted(formText: String) {
                popup.getDialog().dismiss()
            }

            override fun onCancelled() {
                binding?.viewModel?.startActivity(true, true)
                popup.getDialog().dismiss()
            }
        })
        popup.show()
    }

    /**
     * Submitting requests the permission list supplied by gpsManager, and its result goes back
     * into permissionsLauncher. Cancelling leaves for the main activity.
     */
    private fun showLocationPermissionPopup() {
        val popupData = SQRPopupData(
            type = SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION,
            title = String.format(getString(R.string.sport_alert_location_title), getString(R.string.app_name)),
            content = getString(R.string.sport_alert_location_message),
            button1Name = getString(R.string.sport_alert_authorization_cancel),
            button2Name = getString(R.string.sport_alert_authorization_allow),
        )

        val popup = SQRPopup(
            this,
            this.layoutInflater,
            viewModel.resourcesManager
        )
        popup.setData(popupData)
        popup.setListener(object : SQRPopupListener {
            override fun onFormSubmitted(formText: String) {
                permissionsLauncher.launch(viewModel.gpsManager.getRequiredPermissions())
                popup.getDialog().dismiss()
            }

            override fun onCancelled() {
                popup.getDialog().dismiss()
                openMainActivity()
            }
        })
        popup.show()
    }

    /**
     * Submitting opens the location settings, and the checks run again on return. Cancelling only
     * closes the dialog, so the map stays unprepared until the checks run again.
     */
    private fun showLocationSettingsPopup() {
        val popupData = SQRPopupData(
            type = SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION,
            title = String.format(getString(R.string.sport_alert_authorization_title), getString(R.string.app_name)),
            content = getString(R.string.sport_alert_authorization_description),
            button1Name = getString(R.string.sport_alert_authorization_cancel),
            button2Name = getString(R.string.sport_alert_authorization_allow),
        )

        val popup = SQRPopup(
            this,
            this.layoutInflater,
            viewModel.resourcesManager
        )
        popup.setData(popupData)
        popup.setListener(object : SQRPopupListener {
            override fun onFormSubmitted(formText: String) {
                openLocationSettings()
                popup.getDialog().dismiss()
            }

            override fun onCancelled() {
                popup.getDialog().dismiss()
            }
        })
        popup.show()
    }

    /**
     * Submitting stops the session with both flags off, unlike the hold-to-stop call that turns
     * both on. Cancelling only closes the dialog.
     */
    private fun showShortDistancePopup() {
        val popupData = SQRPopupData(
            type = SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION,
            title = getString(R.string.sport_alert_distance_short_title),
            content = getString(R.string.sport_alert_distance_short_description),
            button1Name = getString(R.string.sport_alert_distance_short_resume),
            button2Name = getString(R.string.sport_alert_distance_short_stop),
        )

        val popup = SQRPopup(
            this,
            this.layoutInflater,
            viewModel.resourcesManager
        )
        popup.setData(popupData)
        popup.setListener(object : SQRPopupListener {
            override fun onFormSubmitted(formText: String) {
                popup.getDialog().dismiss()
                viewModel.stop(sendDataToServer = false, checkShortDistance = false)
            }

            override fun onCancelled() {
                popup.getDialog().dismiss()
            }
        })
        popup.show()
    }

    /**
     * While the tracking service runs, back keeps its default behaviour. Otherwise it leaves for
     * the main activity.
     */
    override fun onBackPressed() {
        if (viewModel.isTrackingServiceRunning()) {
            super.onBackPressed()
        } else {
            openMainActivity()
        }
    }

    /**
     * Views and observers are set up before initialize, so the first emissions find bindings and
     * listeners in place. Extras that are not a SportGpsIntentExtrasPresentationEntity redirect to
     * the main activity. If there are no extras at all, neither initialize nor the redirect runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
        intent.extras?.let { extras ->
            (extras.getSerializable("intent_sport_gps") as? SportGpsIntentExtrasPresentationEntity)
                ?.let { viewModel.initialize(it) }
                ?: openMainActivity()
        }
    }

    /**
     * Forwards the start of the visible lifecycle to the view model.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * Forwards the stop of the visible lifecycle to the view model.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }
}
