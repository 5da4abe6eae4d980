/*
 * Lists the states the kickout screen can show; the objects and KickoutSuccess carry no data,
 * while Error and ShowConfirmationPopup carry the error or popup to render.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.kickout

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.domain.entities.popup.SQRPopupData

sealed class TeamKickoutState {

    object Loading : TeamKickoutState()

    object EnabledButton : TeamKickoutState()

    object Finish : TeamKickoutState()

    class Error(val error: SQDError) : TeamKickoutState()

    class ShowConfirmationPopup(val popupData: SQRPopupData): TeamKickoutState()

    class KickoutSuccess: TeamKickoutState()
}
