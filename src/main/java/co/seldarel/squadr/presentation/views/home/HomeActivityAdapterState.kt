/*
 * Closed set of three variants: a wrapped activity entity, a text paired with an expand flag, and
 * one stateless singleton object.
 */
package co.seldarel.squadr.presentation.views.home

import co.seldarel.squadr.presentation.entities.activity.ActivityPresentationEntity

sealed class HomeActivityAdapterState {
    data class HomeActivityDefault(val activity: ActivityPresentationEntity) : HomeActivityAdapterState()
    data class HomeMoreActivity(val text: String, val expand: Boolean) : HomeActivityAdapterState()
    object HomeActivityCourse: HomeActivityAdapterState()
}
