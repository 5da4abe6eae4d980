/*
 * Holds one snapshot of home screen state: a loading flag, an optional error, and optional
 * requests such as a sign-in intent, a popup, a GPS activity target, permission requests or
 * opening location settings.
 */
package co.seldarel.squadr.presentation.viewmodelstate.home

import android.content.Intent
import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData
import co.seldarel.squadr.presentation.entities.activity.ActivityPresentationEntity

/**
 * Only loading is a val; every other field is a var, so it can be reassigned after construction.
 */
data class HomeState(
    val loading: Boolean = false,
    var error: SQDError? = null,
    var googleSignInIntent: Intent? = null,
    var requestActivityRecognition: Boolean = false,
    var showBoostInfoPopup: SQRPopupData? = null,
    var goToSportGpsActivity: ActivityPresentationEntity? = null,
    var requestLocationPermissions: Boolean = false,
    var requestBackgroundLocationPermissionGrantedOnAPI30: Boolean = false,
    var goToLocationSettings: Boolean = false
)
