/*
 * States the onboarding team-creation screen observes: loading, navigation to the main activity,
 * or an error carrying an SQDError.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.creation

import co.seldarel.squadr.common.entities.SQDError

sealed class OnBoardingTeamCreationState {
    object Loading: OnBoardingTeamCreationState()
    object GoToMainActivity: OnBoardingTeamCreationState()
    class Error(val error: SQDError): OnBoardingTeamCreationState()
}
