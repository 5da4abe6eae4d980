/*
 * Defines every state the courses screen's observers can receive, as subclasses of one sealed
 * class, so a when over CoursesState can cover each case.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home.course

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.presentation.entities.course.CoursePresentationEntity
import com.google.android.gms.maps.model.LatLng

sealed class CoursesState {
    object Loading : CoursesState()
    class Error(val error: SQDError) : CoursesState()
    class UpdateCurrentPosition (val position: LatLng) : CoursesState()
    class UpdateCourses(val courses: List<CoursePresentationEntity>) : CoursesState()
    class UpdateBottomSheet (val course: CoursePresentationEntity) : CoursesState()
    /**
     * Carries the activity type and its polyline string.
     */
    class GoToSportActivity (val type: String, val polyline: String) : CoursesState()
    /**
     * Carries the popup content and both itinerary endpoints.
     */
    class ShowItineraryPopup (
        val popupData: SQRPopupData,
        val type: String,
        val itineraryStartLocation: LatLng,
        val itineraryEndLocation: LatLng
        ) : CoursesState()

}
