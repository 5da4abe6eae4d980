/*
 * Holds the onboarding permissions screen state: loading flag, optional error, and whether to open
 * the main screen.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.permissions

import co.seldarel.squadr.common.entities.SQDError

data class OnBoardingPermissionsState(
    val loading: Boolean = false,
    val error: SQDError? = null,
    val goToMainActivity: Boolean = false
)
