/*
 * Mutable loading flag and optional error for profile verification; defaults mean idle with no
 * error.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.profileverification

import co.seldarel.squadr.common.entities.SQDError

data class OnBoardingProfileVerificationState(
    var loading: Boolean = false,
    var error: SQDError? = null,
)
