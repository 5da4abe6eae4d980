/*
 * Shows nearby courses as clustered markers on a map, and a bottom sheet with a second, smaller
 * map that previews the route of the tapped course. onViewCreated binds the views, asks for both
 * maps and starts observing the view model. When the main map is ready, location permission is
 * checked first, either directly or through a popup that launches the system request; only then
 * does setupMap add clustering and ask for the current position. From there each step is a
 * CoursesState: the position moves the camera and searches the visible area, results refill the
 * cluster manager, a marker tap fills the bottom sheet, and its button starts GPS tracking through
 * MainActivity. The nullable fields map, previewMap, clusterManager and binding are filled at
 * different times, so every callback checks them before use.
 */
package co.seldarel.squadr.presentation.views.home.course

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.seldarel.squadr.common.Utils
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.sport.SportGpsLocationState
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.entities.sport.run.gps.SportGpsMode
import co.seldarel.squadr.presentation.MainActivity
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.custom.popup.SQRPopup
import co.seldarel.squadr.presentation.custom.popup.SQRPopupListener
import co.seldarel.squadr.presentation.custom.toast.SQDToast
import co.seldarel.squadr.presentation.databinding.FragmentCoursesBinding
import co.seldarel.squadr.presentation.entities.course.CourseClusterItem
import co.seldarel.squadr.presentation.entities.sport.SportGpsIntentExtrasPresentationEntity
import co.seldarel.squadr.presentation.hide
import co.seldarel.squadr.presentation.show
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.utils.SportGpsUtils
import co.seldarel.squadr.presentation.viewmodelstate.home.course.CoursesState
import co.seldarel.squadr.presentation.viewmodelstate.home.course.CoursesStateViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.PolyUtil
import com.google.maps.android.clustering.ClusterManager
import kotlin.math.max
import kotlin.math.min
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnMapReadyCallback so the main map, requested in initViews with getMapAsync(this),
 * arrives in onMapReady.
 */
class CoursesView : Fragment(R.layout.fragment_courses), OnMapReadyCallback {
    private val viewModel by viewModel<CoursesStateViewModel>()
    /**
     * Assigned at the end of initViews and set back to null in onDestroyView, so callbacks that
     * arrive without a view return early or do nothing through safe calls.
     */
    private var binding: FragmentCoursesBinding? = null
    /**
     * Stays null until onMapReady, so a position update or a tap on the search button before then
     * returns early.
     */
    private var map: GoogleMap? = null
    /**
     * Filled by the preview map's async callback; until then the safe calls in the bottom sheet
     * branch draw no route and set no camera.
     */
    private var previewMap: GoogleMap? = null
    /**
     * Created only in setupMap, after location permission is granted; course results that arrive
     * earlier return early and are not shown.
     */
    private var clusterManager: ClusterManager<CourseClusterItem>? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started; the result maps each requested permission to whether it was
     * granted.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val notGrantedPermissions = permissions.filter {
            // Keeps only the denied entries, so with one of two permissions refused one entry is
            // left, setupMap is skipped and the map gets no clustering.
            it.value == false
        }
        // Check if user granted all permissions
        if (notGrantedPermissions.isEmpty()) {
            setupMap()
        }
    }

    /**
     * Turns on the my-location layer, which needs location permission, so it is only called after
     * the permission check in onMapReady or in the launcher result.
     */
    private fun setupMap() {
        map?.apply {
            isMyLocationEnabled = true
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isMapToolbarEnabled = false
            // The camera can never zoom out past level 5.
            setMinZoomPreference(5f)

            clusterManager = ClusterManager<CourseClusterItem>(context, this).also {
                it.setRenderer(
                    CourseMarkerClusterRenderer(
                        context,
                        viewModel.resourcesManager,
                        this,
                        it
                    )
                )
            }
            // The cluster manager re-clusters after each pan or zoom, and it takes marker clicks
            // so that its cluster and item listeners below are the ones that fire.
            setOnCameraIdleListener(clusterManager)
            setOnMarkerClickListener(clusterManager)
            clusterManager?.setOnClusterClickListener { cluster ->
                animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, cameraPosition.zoom + 3))
                true
            }
            clusterManager?.setOnClusterItemClickListener { item ->
                binding?.primaryButton?.setCustomEnabled(false)
                viewModel.showCourseBottomSheet(item.position)
                animateCamera(CameraUpdateFactory.newLatLngZoom(item.position, cameraPosition.zoom + 3))
                true
            }
            // Any camera move shows the search button. From zoom 10 up it is enabled with the
            // search text; at 9.5, for example, it is disabled and asks the user to zoom in.
            setOnCameraMoveListener {
                binding?.secondaryButton?.show()
                val zoomLevel = this@CoursesView.map?.cameraPosition?.zoom
                Utils.ifNonNull2(
                    zoomLevel,
                    binding
                ) { zoom, bindingSafe ->
                    if (zoom >= 10f) {
                        bindingSafe.secondaryButton.setCustomEnabled(true)
                        bindingSafe.secondaryButton.text =
                            viewModel.resourcesManager.getString(R.string.courses_search_this_area)
                    } else {
                        bindingSafe.secondaryButton.setCustomEnabled(false)
                        bindingSafe.secondaryButton.text =
                            viewModel.resourcesManager.getString(R.string.courses_zoom_in_to_search)
                    }
                }
            }
        }
        // Leads to an UpdateCurrentPosition state in observeViewModel, which starts the first
        // search.
        viewModel.loadCurrentPosition()
    }

    /**
     * Confirming requests the permissions listed by gpsManager. Cancelling dismisses the popup and
     * calls onBackPressed, which leaves this screen.
     */
    private fun showLocationPermissionPopup() {
        val description = String.format(
            getString(R.string.sport_alert_location_title),
            getString(R.string.app_name)
        )
        val data = SQRPopupData(
            SQRPopupType.ACTIVITY_SPORT_GPS_LOCATION,
            description,
            getString(R.string.sport_alert_location_message),
            getString(R.string.sport_alert_authorization_cancel),
            getString(R.string.sport_alert_location_confirm)
        )
        val context = context
        // Without a context, for example once the fragment is detached, no popup is shown.
        if (context != null) {
            val popup = SQRPopup(
                context,
                layoutInflater,
                viewModel.resourcesManager
            )
            popup.setData(data)
            popup.setListener(object : SQRPopupListener {
                override fun onFormSubmitted(formText: String) {
                    val permissions = viewModel.gpsManager.getRequiredPermissions()
                    permissionsLauncher.launch(permissions)
                    popup.getDialog().dismiss()
                }

                override fun onCancelled() {
                    popup.getDialog().dismiss()
                    activity?.onBackPressed()
                }
            })
            popup.show()
        }
    }

    /**
     * Course mode; the course type is passed as both activity id and activity name, with the
     * encoded route.
     */
    private fun startSportGps(type: String, polyline: String) {
        val mainActivity = activity as? MainActivity
        mainActivity?.startSportGpsWithExtras(SportGpsIntentExtrasPresentationEntity(
            mode = SportGpsMode.COURSE,
            activityId = type,
            activityName = type,
            coursePolyline = polyline
        ))
    }

    /**
     * Routes drawn on the preview map. It is emptied each time the bottom sheet updates, so it
     * holds at most one entry.
     */
    private val polylines = mutableListOf<Polyline>()

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CoursesState.Loading -> {}
                is CoursesState.Error -> {
                    // The toast is attached to the activity's content view; with no activity the
                    // error is dropped.
                    val view = activity?.findViewById<View>(android.R.id.content) ?: return@observe
                    SQDToast(view.context, view)
                        .setError(state.error)
                        .show()
                }
                is CoursesState.UpdateCurrentPosition -> {
                    val map = this.map ?: return@observe
                    // moveCamera applies the move at once, unlike animateCamera, so the projection
                    // read next already covers the new position at zoom 10.
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(state.position, 10f)
                    )
                    val visibleRegion = map.projection
                    val bounds = visibleRegion.visibleRegion
                    viewModel.searchCourses(bounds.latLngBounds)
                }
                is CoursesState.UpdateCourses -> {
                    // Courses without coordinates get no marker; five courses with one missing
                    // give four items.
                    val items = state.courses.mapNotNull {
                        val latLng = it.coordinates ?: return@mapNotNull null
                        CourseClusterItem(latLng.latitude, latLng.longitude)
                    }
                    // The search button is hidden because the results now match the area on
                    // screen.
                    binding?.secondaryButton?.hide()
                    val clusterManager = clusterManager ?: return@observe
                    // Clearing before adding replaces the previous results, and cluster() redraws
                    // the markers.
                    clusterManager.clearItems()
                    clusterManager.addItems(items)
                    clusterManager.cluster()
                }
                is CoursesState.UpdateBottomSheet -> {
                    val binding = this.binding ?: return@observe
                    val course = state.course

                    binding.iconFour.setImageResource(course.sourceImageResId)
                    binding.ratingText.text = course.source
                    binding.levelText.text = course.title
                    binding.subtitleText.text = course.difficulty

                    val distance = course.distance
                    // A course with no distance hides both the distance icon and its text.
                    if (distance == null) {
                        binding.iconOne.hide()
                        binding.priceText.hide()
                    } else {
                        binding.priceText.text = distance
                        binding.iconOne.show()
                        binding.priceText.show()
                    }

                    binding.durationText.text = course.duration
                    binding.titleText.text = course.description

                    // Removes the previous route from the preview, so the polylines list is
                    // emptied in step.
                    previewMap?.clear()
                    polylines.clear()

                    val polyline = course.polyline
                    if (polyline != null) {
                        val latLngList = PolyUtil.decode(polyline)
                        val sportGpsLocationState = SportGpsLocationState.RESUME

                        // Adds an empty route line, tags it with the RESUME state and styles it;
                        // its points are filled from the decoded list below.
                        val polylineOptions = previewMap?.addPolyline(PolylineOptions())
                        if (polylineOptions != null) {
                            polylineOptions.tag = sportGpsLocationState
                            SportGpsUtils.stylePolyline(polylineOptions, binding.stateViewModel?.resourcesManager)

                            polylines.add(polylineOptions)
                        }
                        if (polylines.isNotEmpty()) {
                            val lastPolyline = polylines.last()
                            val points = lastPolyline.points
                            // The points are read, extended with the decoded route and written
                            // back through the setter.
                            points?.addAll(latLngList)
                            lastPolyline.points = points
                        }

                        // Builds a bounding box of the route. For points (48.80, 2.30) and (48.90,
                        // 2.40) the maxima are (48.90, 2.40) and the minima (48.80, 2.30). isValid
                        // becomes true only when the decoded route has at least one point.
                        var maxLatitude: Double? = null
                        var maxLongitude: Double? = null
                        var minLatitude: Double? = null
                        var minLongitude: Double? = null
                        var isValid = false
                        for (latLng in latLngList) {
                            isValid = true
                            maxLatitude = if (maxLatitude != null) max(latLng.latitude, maxLatitude) else latLng.latitude
                            maxLongitude = if (maxLongitude != null) max(latLng.longitude, maxLongitude) else latLng.longitude
                            minLatitude = if (minLatitude != null) min(latLng.latitude, minLatitude) else latLng.latitude
                            minLongitude = if (minLongitude != null) min(latLng.longitude, minLongitude) else latLng.longitude
                        }
                        if (isValid) {
                            Utils.ifNonNull4(
                                maxLatitude,
                                maxLongitude,
                                minLatitude,
                                minLongitude
                            ) { newMaxLatitude, newMaxLongitude, newMinLatitude, newMinLongitude ->
                                val builder = LatLngBounds.Builder()
                                builder.include(LatLng(newMaxLatitude, newMaxLongitude))
                                builder.include(LatLng(newMinLatitude, newMinLongitude))
                                // newLatLngBounds needs the map to be laid out, so the move waits
                                // for the preview map to load, with 48 pixels of padding; a later
                                // course replaces this callback.
                                previewMap?.setOnMapLoadedCallback {
                                    previewMap?.moveCamera(
                                        CameraUpdateFactory.newLatLngBounds(
                                            builder.build(),
                                            48
                                        )
                                    )
                                }
                                // The block returns Unit explicitly.
                                Unit
                            }
                            // The start action is only set for a route with at least one point.
                            binding.primaryButton.setOnClickListener {
                                viewModel.goToSportGpsActivity(
                                    course.type,
                                    polyline
                                )
                            }
                        }
                        // An empty route leaves the button disabled. When the course has no
                        // polyline at all, the button stays disabled from the marker tap.
                        binding.primaryButton.setCustomEnabled(isValid)
                    }
                    // The card is shown in every case, with or without a route.
                    binding.secondCardView.show()
                }
                is CoursesState.GoToSportActivity -> startSportGps(state.type, state.polyline)
                is CoursesState.ShowItineraryPopup -> {
                    // Confirming only dismisses the popup. The cancel path tracks an event and
                    // starts GPS tracking in itinerary mode with the state's start and end
                    // coordinates.
                    val context = context ?: return@observe
                    val popup = SQRPopup(context, layoutInflater, viewModel.resourcesManager)
                    popup.setData(state.popupData)
                    popup.setListener(object : SQRPopupListener {
                        override fun onFormSubmitted(formText: String) {
                            popup.getDialog().dismiss()
                        }
                        override fun onCancelled() {
                            popup.getDialog().dismiss()
                            viewModel.trackEvent(SQDAnalyticsEvent.POST_COURSE_OPEN_ITINERARY)
                            val mainActivity = activity as? MainActivity
                            mainActivity?.startSportGpsWithExtras(SportGpsIntentExtrasPresentationEntity(
                                mode = SportGpsMode.ITINERARY,
                                activityId = state.type,
                                activityName = state.type,
                                itineraryStartLocationLatitude = state.itineraryStartLocation.latitude,
                                itineraryStartLocationLongitude = state.itineraryStartLocation.longitude,
                                itineraryEndLocationLatitude = state.itineraryEndLocation.latitude,
                                itineraryEndLocationLongitude = state.itineraryEndLocation.longitude
                            ))
                        }
                    })
                    popup.show()
                }
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { animation ->
            val navController = this.findNavController()
            // Each navigation event is passed with this fragment's nav controller to the
            // presentation Utils.navigate.
            co.seldarel.squadr.presentation.utils.Utils.navigate(navController, animation)
        }
    }

    /**
     * Gets both map fragments from the child fragment manager. Either can be missing, and then its
     * map is never set up.
     */
    private fun initViews(view: View) {
        val binding = FragmentCoursesBinding.bind(view)
        val fragmentMap =
            childFragmentManager.findFragmentById(R.id.courses_map) as? SupportMapFragment
        val fragmentPreviewMap =
            childFragmentManager.findFragmentById(R.id.course_preview_map) as? SupportMapFragment
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.secondCardView)
        // Gives the layout the view model, which the bottom sheet branch later reads back through
        // binding.stateViewModel to style the route.
        binding.setStateViewModel(viewModel)
        binding.topBar.binding.rightContainer.setOnClickListener {
            viewModel.openCoursesView()
        }
        // The main map is delivered to onMapReady.
        fragmentMap?.getMapAsync(this)
        // The preview map has its location layer and buttons turned off and is kept only as a
        // display surface.
        fragmentPreviewMap?.getMapAsync { googleMap ->
            googleMap.isMyLocationEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            previewMap = googleMap
        }
        // The bottom sheet peeks at 600 pixels.
        bottomSheetBehavior.setPeekHeight(600)
        // Searches the area on screen, just as the first search after the position update does.
        binding.secondaryButton.setOnClickListener {
            val map = this.map ?: return@setOnClickListener
            val visibleRegion = map.projection
            val bounds = visibleRegion.visibleRegion
            viewModel.searchCourses(bounds.latLngBounds)
        }
        // Assigned last, after all listeners are set, so binding is never non-null while only half
        // set up.
        this.binding = binding
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Check if user already granted permissions
        val isPermissionGrantedAlready = viewModel.gpsManager.hasLocationPermissions()

        if (isPermissionGrantedAlready) {
            setupMap()
        } else {
            showLocationPermissionPopup()
        }
    }

    override fun onDestroyView() {
        // Cleared before the superclass call, so no later callback touches views of the destroyed
        // layout.
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before observeViewModel so binding exists when observing delivers the
        // current state.
        initViews(view)
        observeViewModel()
        // Tracks a view of the course screen.
        viewModel.trackCourseView()
    }
}
