/*
 * Snapshot of the team edit screen: whether work is running, any error, the loaded team, and
 * whether to close.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.edit

import co.seldarel.squadr.common.entities.SQDError
import co.seldarel.squadr.presentation.entities.team.TeamPresentationEntity

data class TeamEditState (var loading: Boolean = false,
                          var error: SQDError? = null,
                          var team: TeamPresentationEntity? = null,
                          var finish: Boolean = false)
