/*
 * Drives the course map screen: it publishes screen states through state, navigation actions
 * through navigation, and reports analytics views and events. At creation it clears the difficulty
 * filters and rebuilds the source filters from the course titles, all enabled. searchCourses later
 * reads both filter lists to build its request. Each successful search replaces the cached courses
 * list, which showCourseBottomSheet then searches by coordinates. Location requests go through
 * gpsManager callbacks that post states with postValue, which can be called from any thread.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.seldarel.squadr.common.SQDException
import co.seldarel.squadr.common.SQRLogger
import co.seldarel.squadr.common.entities.SQDAnalyticsEvent
import co.seldarel.squadr.common.entities.SQDAnalyticsView
import co.seldarel.squadr.common.entities.SQDCourseSource
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.course.SearchCourseBodyDomainEntity
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.domain.entities.popup.SQRPopupType
import co.seldarel.squadr.domain.usecases.AnalyticsUseCase
import co.seldarel.squadr.domain.usecases.CourseUseCase
import co.seldarel.squadr.presentation.BaseViewModel
import co.seldarel.squadr.presentation.R
import co.seldarel.squadr.presentation.collectFlow
import co.seldarel.squadr.presentation.custom.SingleLiveEvent
import co.seldarel.squadr.presentation.entities.NavigationWithAnimation
import co.seldarel.squadr.presentation.entities.course.CoursePresentationEntity
import co.seldarel.squadr.presentation.mappers.course.toPresentationList
import co.seldarel.squadr.presentation.utils.GpsManager
import co.seldarel.squadr.presentation.utils.ICurrentLocation
import co.seldarel.squadr.presentation.utils.ResourcesManager
import co.seldarel.squadr.presentation.views.home.course.CoursesViewDirections

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil

import kotlinx.coroutines.launch

class CoursesStateViewModel(
   val resourcesManager: ResourcesManager,
   val gpsManager: GpsManager,
   private val courseUseCase: CourseUseCase,
   private val analyticsUseCase: AnalyticsUseCase
) : BaseViewModel() {

   /**
    * Cache of the last successful search result. It stays empty until a search succeeds, so bottom
    * sheet lookups before then find nothing.
    */
   private val courses = mutableListOf<CoursePresentationEntity>()

   private val stateEvents = MutableLiveData<CoursesState>()
   val state: LiveData<CoursesState> = stateEvents

   private val navigationEvents = SingleLiveEvent<NavigationWithAnimation>()
   val navigation: LiveData<NavigationWithAnimation> = navigationEvents

   init {
      // Reset difficulty filters
      courseUseCase.resetDifficultyFilters();

      // Rebuild the source filters, all enabled
      viewModelScope.launch {
         collectFlow(
            flow = courseUseCase.getCourseTitles(),
            onStart = {},
            onSuccess = { names ->
               courseUseCase.sourceFilters.clear()
               names.forEach {
                  // Every title becomes a (source, true) pair, so each source starts enabled;
                  // searchCourses keeps only pairs whose second value is true.
                  Pair(SQDCourseSource.fromValue(it), true).apply {
                     courseUseCase.sourceFilters.add(this)
                  }
               }
            },
            onError = {}
         ) {}
      }
   }

   fun loadCurrentPosition() {
      gpsManager.requestCurrentLocation(object : ICurrentLocation {
         override fun onLocation(position: LatLng) {
            stateEvents.postValue(CoursesState.UpdateCurrentPosition(position))
         }

         override fun onLocationError(exception: Exception) {
            // Fall back to a fixed position when the location is unavailable
            val defaultPositionPresentationEntity = LatLng(48.853410, 2.348800)
            // The error is logged, but the screen still receives a position, so the map has a
            // point to show without a location.
            SQRLogger.logThrowable(exception)
            stateEvents.postValue(
               CoursesState.UpdateCurrentPosition(
                  defaultPositionPresentationEntity
               )
            )
         }
      })
   }

   fun showCourseBottomSheet(position: LatLng) {
      analyticsUseCase.trackView(SQDAnalyticsView.COURSE_DETAIL)
      // Matching uses LatLng equality, so the position must equal the stored coordinates exactly.
      // The view is tracked even when no course matches, and in that case no state is posted.
      courses
         .find { it.coordinates == position }
         ?.let {
            stateEvents.postValue(CoursesState.UpdateBottomSheet(it))
         }
   }

   fun openCoursesView() {
      navigationEvents.postValue(NavigationWithAnimation(CoursesViewDirections.createOpenCoursesAction()))
   }

   fun goToSportGpsActivity(type: String, polyline: String) {
      gpsManager.requestCurrentLocation(object : ICurrentLocation {
         override fun onLocation(position: LatLng) {
            // An empty decoded path posts no state at all, so the screen gets no response.
            val path = PolyUtil.decode(polyline)
            if (path.isNotEmpty()) {
               val departure = path.first()
               val destination = path.last()
               // Too far from the start of the course
               if (SphericalUtil.computeDistanceBetween(
                     position,
                     departure
                  ) >= 1000.0
               ) {
                  // The distance from the current position to the first point is in meters. At
                  // 1000.0 or more the popup is shown, so 999.9 m goes straight to the activity
                  // while 1000.0 m does not.
                  val popupData = SQRPopupData(
                     SQRPopupType.TITLE_CONTENT_WITH_ONE_BUTTON,
                     resourcesManager.getString(R.string.e_send_squad_message_not_in_origin_popup_title),
                     resourcesManager.getString(R.string.e_send_squad_message_not_in_origin_popup_message),
                     resourcesManager.getString(R.string.e_send_squad_message_not_in_origin_popup_ok_button)
                  )
                  // The popup state carries the sport type and the first and last points of the
                  // path.
                  stateEvents.postValue(
                     CoursesState.ShowItineraryPopup(
                        popupData,
                        type,
                        departure,
                        destination
                     )
                  )
               } else {
                  analyticsUseCase.trackEvent(SQDAnalyticsEvent.POST_COURSE_OPEN_DETAIL)
                  stateEvents.postValue(CoursesState.GoToSportActivity(type, polyline))
               }
            }
         }

         override fun onLocationError(exception: Exception) {
            SQRLogger.logThrowable(exception)
            // Unlike loadCurrentPosition, a location failure here has no fallback position and
            // posts a generic error instead.
            stateEvents.postValue(CoursesState.Error(SQDError()))
         }
      })
   }

   fun trackCourseView() {
      analyticsUseCase.trackView(SQDAnalyticsView.COURSE)
   }

   fun searchCourses(screenCenter: LatLngBounds) {
      // Corners are built as (latitude, longitude) pairs in the order north-west, north-east,
      // south-west, south-east. For bounds from (10, 20) to (12, 24), that gives (12, 20), (12,
      // 24), (10, 20), (10, 24).
      viewModelScope.launch {
         // Four corners of the visible bounds
         val bounds = listOf(
            Pair(screenCenter.northeast.latitude, screenCenter.southwest.longitude),
            Pair(screenCenter.northeast.latitude, screenCenter.northeast.longitude),
            Pair(screenCenter.southwest.latitude, screenCenter.southwest.longitude),
            Pair(screenCenter.southwest.latitude, screenCenter.northeast.longitude)
         )
         // Only enabled filters are sent, as their value fields. If every filter is off, the list
         // is empty.
         val difficulties = courseUseCase.difficultyFilters
            .filter {
               it.second
            }
            .map {
               it.first.value
            }
         val sources = courseUseCase.sourceFilters
            .filter {
               it.second
            }.map {
               it.first.value
            }

         val searchCourseBodyDomainEntity = SearchCourseBodyDomainEntity(
            bounds,
            difficulties,
            sources
         )

         // Loading is posted when collection starts. On success, results without a polyline are
         // dropped before mapping, and the cache is replaced rather than appended to.
         collectFlow(
            flow = courseUseCase.searchCourses(searchCourseBodyDomainEntity),
            onStart = {
               stateEvents.postValue(CoursesState.Loading)
            },
            onSuccess = { results ->
               val coursesPresentationList =
                  results
                     .filter { it.polyline != null }
                     .toPresentationList(resourcesManager)
               courses.clear()
               courses.addAll(coursesPresentationList)
               stateEvents.postValue(
                  CoursesState.UpdateCourses(
                     courses
                  )
               )
            },
            onError = { throwable ->
               ((throwable as? SQDException)?.error
                  ?: SQDError()).let {
                     // An SQDException supplies its own error, and any other throwable maps to a
                     // default SQDError. Both kinds are logged.
                     stateEvents.postValue(CoursesState.Error(it))
                  }
               SQRLogger.logThrowable(throwable)
            }
         ) {}
      }
   }

   /**
    * Passes the event to analytics unchanged.
    */
   fun trackEvent(event: SQDAnalyticsEvent) {
      analyticsUseCase.trackEvent(event)
   }
}
