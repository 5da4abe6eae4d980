/*
 * Holds the onboarding photo screen's loading flag and optional error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.photo

import co.seldarel.squadr.common.entities.SQDError

data class OnBoardingPhotoState(
    var loading: Boolean = false,
    var error: SQDError? = null
)
