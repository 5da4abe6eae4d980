/*
 * Closed set of outcomes for the team details onboarding screen. States without data are singleton
 * objects, while Error, Success and ShowPopup carry the error, team or team name that the view
 * needs to render them.
 */
package co.seldarel.squadr.presentation.viewmodelstate.auth.onboarding.team.details

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity

sealed class OnBoardingTeamDetailsState {
    object Loading : OnBoardingTeamDetailsState()
    object Back : OnBoardingTeamDetailsState()
    object GoToMainActivity : OnBoardingTeamDetailsState()
    class Error(val error: SQDError) : OnBoardingTeamDetailsState()
    class Success(val team: TeamPresentationEntity) : OnBoardingTeamDetailsState()
    class ShowPopup(val teamName: String) : OnBoardingTeamDetailsState()
}
