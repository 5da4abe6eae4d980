/*
 * States for the space-code registration step: a loading marker, or an error carrying the SQDError
 * to display.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.register

import co.seldarel.squadr.common.entities.SQDError

sealed class OnBoardingRegisterSpaceCodeState {
    object Loading : OnBoardingRegisterSpaceCodeState()
    class Error(val error: SQDError) : OnBoardingRegisterSpaceCodeState()
}
