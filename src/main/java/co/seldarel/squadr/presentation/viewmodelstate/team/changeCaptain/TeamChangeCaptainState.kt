/*
 * Change-captain flow states: loading, button enabled after a member is chosen, finished, or an
 * SQDError failure.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.changeCaptain

import co.seldarel.squadr.common.entities.SQDError

sealed class TeamChangeCaptainState {
    object Loading : TeamChangeCaptainState()
    object EnabledButton : TeamChangeCaptainState()
    object Finish : TeamChangeCaptainState()
    class Error(val error: SQDError) : TeamChangeCaptainState()
}
