/*
 * Shows the summary of a finished GPS sport activity: its details bound to the layout, the route
 * drawn as a polyline on a map, and the camera fitted to that route. onCreate wires the view model
 * into the binding, starts observing its state and asks it to load the activity from the intent's
 * ids. Each emitted state then goes through renderState, which can also show an error toast or
 * trigger back navigation. Back navigation either returns to the previous screen or, when the
 * intent asks for it, restarts MainActivity with a rating flag if the view model reports GPS
 * available.
 */
package co.seldarel.squadr.presentation.views.home.sportGps.end

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.sport.SportGpsLocationState
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.base.BaseActivity
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.ActivitySportGpsEndBinding
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.utils.SportGpsUtils
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.end.SportGpsEndState
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.end.SportGpsEndStateViewModel
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class SportGpsEndActivity :
    BaseActivity<ActivitySportGpsEndBinding, SportGpsEndStateViewModel>(R.layout.activity_sport_gps_end),
    OnMapReadyCallback {

    override val viewModel: SportGpsEndStateViewModel by viewModel()

    private var googleMap: GoogleMap? = null

    /**
     * System back and a finished state both go through handleBackNavigation.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    private fun handleBackNavigation() {
        val args = intent.extras
        // A missing extras bundle gives null, which falls to the else branch just like false.
        when (args?.getBoolean("intent_redirect_main_activity", false)) {
            true -> {
                navigateToMain()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun navigateToMain() {
        // Leave the activity and go back to main
        val intent = Intent(this, MainActivity::class.java)
        if (viewModel.isGpsAvailable) {
            intent.putExtra("intent_show_rating", true)
        }
        startActivity(intent)
        finish()
        // Called after finish so that the exit uses a fade instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun observeState() {
        // binding.viewModelState is set in setupViews, so onCreate must call setupViews first;
        // otherwise the safe call skips observing and no state is ever rendered.
        binding?.viewModelState?.state?.observe(this) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: SportGpsEndState) {
        state.error?.let { error ->
            val parentView = findViewById<View>(android.R.id.content)
            val ctx = parentView?.context
            if (ctx != null) {
                SQDToast(ctx, parentView).setError(error).show()
            }
        }

        state.activityGps?.let { activity ->
            binding?.setDetails(activity)
            // Drawing needs googleMap from onMapReady. A state that arrives before the map is
            // ready binds the details but draws no route, and its camera bounds are not applied
            // either.
            if (activity.gpsTrace.isNotEmpty()) {
                // Holds at most the one polyline added below; the next block appends the whole
                // trace to that polyline's points and sets them back in one call.
                val mapPolyline = mutableListOf<Polyline>()
                googleMap?.let { map ->
                    val polylineOptions = map.addPolyline(PolylineOptions())
                    polylineOptions?.apply {
                        setTag(
                            SportGpsLocationState.START
                        )

                        SportGpsUtils.stylePolyline(this, binding?.viewModelState?.resourcesManager)
                        mapPolyline.add(this)
                    }
                }
                mapPolyline.takeIf { map -> map.isNotEmpty() }?.let { map ->
                    val polyline = map.last()
                    val points = polyline.getPoints()
                    points?.addAll(activity.gpsTrace)
                    polyline.setPoints(points)
                }

                // The view model computes the bounds from the same trace; the camera moves only
                // once state.cameraLatLngBounds is set.
                viewModel.getCameraLatLngBounds(activity.gpsTrace)
            }
        }

        // A finished state leaves by the same path as the back button, so the redirect extra
        // decides between MainActivity and the previous screen.
        if (state.finish) {
            handleBackNavigation()
        }

        if ((state.cameraLatLngBounds != null) && googleMap != null) {
            val cameraBounds = state.cameraLatLngBounds!!
            // The 50 is the padding in pixels kept around the bounds.
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    cameraBounds,
                    50
                )
            )
        }
    }

    private fun setupViews() {
        binding?.let { binding ->
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment

            binding.viewModelState = viewModel
            binding.animationView.setMinAndMaxFrame(
                90,
                180
            )
            // The "**" key path matches every layer, so the whole animation is recoloured to the
            // primary colour.
            binding.animationView.addValueCallback(KeyPath("**"),
                LottieProperty.COLOR
            ) {
                viewModel.resourcesManager.primaryColor
            }

            // The map arrives asynchronously in onMapReady; if the fragment is not found,
            // googleMap stays null and no route is drawn.
            mapFragment?.getMapAsync(this)
        }
    }

    private fun configureMapUi() {
        googleMap?.getUiSettings()?.isMyLocationButtonEnabled = false
        googleMap?.getUiSettings()?.isMapToolbarEnabled = false
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        configureMapUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeState()
        val args = intent.extras

        // With no extras nothing is loaded and the screen stays empty, but the performance view is
        // still tracked below.
        if (args != null) {
            // A missing or wrongly typed serializable becomes null through the safe cast, so it
            // counts the same as a missing id.
            val activity =
                (args.getSerializable("intent_sport_gps") as? SportGpsIntentExtrasPresentationEntity)
                    ?.activityId
            val id = args.getString("intent_id")
            // Load the GPS activity when both ids are present, otherwise go back to main
            Utils.ifNonNull2(
                activity, id
            ) { activityIdSafe, idSafe ->
                viewModel.getActivityGps(
                    activityIdSafe,
                    idSafe
                )
            } ?: navigateToMain()
        }

        viewModel.trackPerformanceView()
    }
}
