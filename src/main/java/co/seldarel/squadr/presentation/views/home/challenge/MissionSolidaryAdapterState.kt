/*
 * Mission events for the solidary mission adapter: a mission started, or a mission ended together
 * with whether it succeeded.
 */
package co.seldarel.squadr.presentation.views.home.challenge

import co.seldarel.squadr.presentation.entities.challenge.MissionSolidaryPresentationEntity

sealed class MissionSolidaryAdapterState {
    data class MissionStarted(val mission: MissionSolidaryPresentationEntity) : MissionSolidaryAdapterState()
    data class MissionEnded(val mission: MissionSolidaryPresentationEntity, val success: Boolean) : MissionSolidaryAdapterState()
}
