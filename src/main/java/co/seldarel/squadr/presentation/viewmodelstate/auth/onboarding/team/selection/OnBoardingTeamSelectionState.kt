/*
 * Models the screen as exactly one of three states: Loading while the search runs, Error holding
 * an SQDError, or Success holding the mapped team list.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.selection

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.team.TeamSearchPresentationEntity

sealed class OnBoardingTeamSelectionState {
    object Loading : OnBoardingTeamSelectionState()
    class Error(val error: SQDError): OnBoardingTeamSelectionState()
    class Success(val teams: List<TeamSearchPresentationEntity>): OnBoardingTeamSelectionState()
}
