/*
 * Immutable snapshot of the invitation screen; all fields default off, so TeamInvitationState()
 * means idle.
 */
package co.seldarel.squadr.presentation.viewmodelstate.team.invitation

import co.seldarel.squadr.common.entities.SQDError

data class TeamInvitationState (val loading: Boolean = false,
                                val error: SQDError? = null,
                                val finish: Boolean = false)
