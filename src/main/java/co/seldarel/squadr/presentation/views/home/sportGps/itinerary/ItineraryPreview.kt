/*
 * Shows a map preview of a route from the user's last known location to a searched address. The
 * map is loaded asynchronously, and once it is ready location permission is checked, or requested
 * through a popup and the permission launcher. With permission granted, the map centres on the
 * last known location, and that location and navArgs.searchAddress are passed to the view model's
 * fetchPlace. The view model answers through state: SetAddress draws both markers and a bicycling
 * route and enables the primary button. That button starts sport GPS in ITINERARY mode through the
 * host ItineraryCreationActivity. The place lookup therefore runs only after the map is ready,
 * permission is held, a location is known and the Places client exists.
 */
package co.seldarel.squadr.presentation.views.home.sportGps.itinerary

import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentItineraryPreviewBinding
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.utils.Utils
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewState
import co.seldarel.squadr.presentation.viewmodelstate.home.sportGps.itinerary.preview.ItineraryPreviewStateViewModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.norvedex.route.extensions.drawMarker
import com.norvedex.route.extensions.drawRouteOnMap
import com.norvedex.route.extensions.moveCameraOnMapBound
import com.norvedex.route.model.TravelMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import co.seldarel.squadr.common.Utils as CommonUtils

class ItineraryPreview : Fragment(R.layout.fragment_itinerary_preview), OnMapReadyCallback {
    private val viewModel by viewModel<ItineraryPreviewStateViewModel>()
    /**
     * Held only between bindViews and onDestroyView, because the fragment can outlive its view.
     * Every use goes through safe calls.
     */
    private var binding: FragmentItineraryPreviewBinding? = null
    /**
     * Null until onMapReady runs. Drawing in handleState is skipped while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Created only when an application context is available in onCreate. If it stays null,
     * fetchPlace is never called and no route appears.
     */
    private var placesClient: PlacesClient? = null
    private val navArgs by navArgs<ItineraryPreviewArgs>()

    /**
     * Registered in a property initializer, so the registration happens while the fragment is
     * being created, as the Activity Result API requires. The result map goes from each permission
     * to whether it was granted.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            onPermissionsResult(isGranted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.applicationContext?.let {
            // Places must be initialized before createClient is called.
            Places.initialize(
                it,
                getString(R.string.O)
            )
            placesClient = Places.createClient(it)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeState()
        viewModel.trackViewDetail()
    }

    private fun bindViews(view: View) {
        binding = FragmentItineraryPreviewBinding.bind(view).also { binding ->
            val mapFragment = childFragmentManager.findFragmentById(R.id.D0) as? SupportMapFragment
            binding.viewModel = viewModel
            mapFragment?.getMapAsync(this)
            binding.startIcon.setColorFilter(viewModel.resourcesManager.primaryColor, PorterDuff.Mode.SRC_ATOP)
            binding.destinationIcon.setColorFilter(viewModel.resourcesManager.primaryColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Without permission the popup decides whether to request it or leave the screen.
        if (viewModel.gpsManager.hasLocationPermissions()) {
            enableMyLocation()
        } else {
            showLocationPermissionPopup()
        }
    }

    private fun enableMyLocation() {
        googleMap?.let {
            // Turned on only after a permission check or grant, because the location layer needs
            // location permission.
            it.isMyLocationEnabled = true
            it.uiSettings?.isMyLocationButtonEnabled = false
            it.uiSettings?.isMapToolbarEnabled = false
        }
        centerOnLastLocation()
    }

    private fun showLocationPermissionPopup() {
        val gpsDialogMessage =
            String.format(
                getString(R.string.E2),
                getString(R.string.app_name)
            )
        val popupData =
            SQRPopupData(
                type = SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION,
                title = gpsDialogMessage,
                content = getString(R.string.D2),
                button1Name = getString(R.string.h2),
                button2Name = getString(R.string.C2)
            )
        context?.let {
            val popup = SQRPopup(it, layoutInflater, viewModel.resourcesManager)
            popup.setData(popupData)
            popup.setListener(
                object : SQRPopupListener {
                    override fun onFormSubmitted(formText: String) {
                        // The system result arrives in onPermissionsResult through
                        // permissionLauncher.
                        permissionLauncher.launch(viewModel.gpsManager.getRequiredPermissions())
                        popup.getDialog().dismiss()
                    }

                    override fun onCancelled() {
                        popup.getDialog().dismiss()
                        // Declining the popup dismisses it and navigates back instead of showing a
                        // map without location.
                        activity?.onBackPressed()
                    }
                }
            )
            popup.show()
        }
    }

    // Continues only when no requested permission was denied
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // For example, {fine: true, coarse: false} leaves one denied entry, so takeIf gives null
        // and nothing happens. If everything is granted, the filtered map is empty and location is
        // enabled.
        permissions
            .filter { entry -> entry.value == false }
            .takeIf { it.isEmpty() }
            ?.let { enableMyLocation() }
    }

    private fun centerOnLastLocation() {
        context?.let { context ->
            LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener {
                onLastLocation(it)
            }.addOnFailureListener {
                logError(it)
            }
        }
    }

    private fun onLastLocation(location: Location?) {
        location?.let { loc ->
            val currentLocation = LatLng(loc.latitude, loc.longitude)
            googleMap?.let {
                it.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        currentLocation,
                        it.maxZoomLevel - 3
                    )
                )
            }
            // The view model answers through state, which handleState handles.
            placesClient?.also { placesClient ->
                viewModel.fetchPlace(placesClient, navArgs.searchAddress, currentLocation)
            }
        }
    }

    private fun logError(exception: Exception) {
        SQRLogger.logThrowable(exception)
    }

    private fun observeState() {
        // viewLifecycleOwner removes both observers when the view is destroyed, so callbacks never
        // arrive after binding is cleared.
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { navigateWithAnimation(it) }
    }

    private fun handleState(state: ItineraryPreviewState) {
        when (state) {
            is ItineraryPreviewState.Loading -> Unit

            is ItineraryPreviewState.Back -> activity?.onBackPressed()
            is ItineraryPreviewState.Close -> (activity as? ItineraryCreationActivity)?.startSportGps(SportGpsMode.DEFAULT)

            is ItineraryPreviewState.Error -> {
                // Because the chain yields null when state.error is null, the toast is shown only
                // when there is an error to set.
                activity?.findViewById<View>(android.R.id.content)?.let { view ->
                    SQDToast(view.context, view)
                }?.let { toast -> state.error?.let { toast.setError(it) } }?.show()
            }
            is ItineraryPreviewState.SetAddress -> {
                // A place without an address clears the text rather than keeping a previous value.
                binding?.mTopTextData?.text = state.place.address ?: ""

                CommonUtils.ifNonNull3(googleMap, context, state.place.latLng) { googleMapSafe, contextSafe, destinationSafe ->
                    val startLocation = state.startLocation
                    // Converts 50dp of padding to pixels; on a density of 3 this gives 150 px
                    // around the two points.
                    val boundPadding = Utils.dpToPx(contextSafe, 50f).toInt()
                    googleMapSafe.drawMarker(
                        startLocation,
                        contextSafe,
                        R.drawable.I
                    )
                    googleMapSafe.drawMarker(
                        destinationSafe,
                        contextSafe,
                        R.drawable.O
                    )
                    googleMapSafe.drawRouteOnMap(
                        viewModel.resourcesManager.getString(R.string.O),
                        contextSafe,
                        startLocation,
                        destinationSafe,
                        viewModel.resourcesManager.primaryColor,
                        false,
                        false,
                        travelMode = TravelMode.BICYCLING
                    )
                    // Fits the camera so the start and destination both appear inside the padded
                    // bounds.
                    googleMapSafe.moveCameraOnMapBound(mutableListOf(startLocation, destinationSafe), boundPadding)
                    binding?.mPrimaryButton?.setCustomEnabled(true)
                    // The listener captures this state's start and destination. A later SetAddress
                    // replaces it with the new points.
                    binding?.mPrimaryButton?.setOnClickListener {
                        viewModel.trackEvent(SQDAnalyticsEvent.POST_ITINERARY_START)
                        (activity as? ItineraryCreationActivity)?.startSportGps(
                            SportGpsMode.ITINERARY,
                            startLocation,
                            destinationSafe
                        )
                    }
                    // Gives the block a Unit result regardless of its last call.
                    Unit
                }
            }
        }
    }

    private fun navigateWithAnimation(it: NavigationWithAnimation) {
        // Hands the navigation event to the shared Utils.navigate with this fragment's nav
        // controller.
        Utils.navigate(findNavController(), it)
    }
}
