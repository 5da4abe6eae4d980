/*
 * States a team view model emits: init, loading, an SQDError failure, a loaded or boosted team, or
 * an image URL to open full screen.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity

sealed class TeamState {
    object Init: TeamState()
    object Loading: TeamState()
    class Error(val error: SQDError): TeamState()
    class Success(val team: TeamPresentationEntity): TeamState()
    class SuccessBoost(val team: TeamPresentationEntity): TeamState()
    class GoToImageFullScreenActivity(val imageUrl: String): TeamState()
}
