/*
 * Carries a challenge's display text, its status and whether it has a solidary mission.
 */
package co.seldarel.squadr.presentation.entities.challenge

import co.seldarel.squadr.common.entities.challenge.ChallengeStatus

data class ChallengeMarqueePresentationEntity(
    val title: String,
    val description: String,
    val status: ChallengeStatus,
    val hasSolidaryMission: Boolean
)
