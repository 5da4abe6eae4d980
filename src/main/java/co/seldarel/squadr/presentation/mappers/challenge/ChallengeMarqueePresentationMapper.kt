package co.seldarel.squadr.presentation.mappers.challenge

import co.seldarel.squadr.common.entities.challenge.ChallengeStatus
import co.seldarel.squadr.domain.entities.challenge.ChallengeMarqueeDomainEntity
import co.seldarel.squadr.presentation.entities.challenge.ChallengeMarqueePresentationEntity

/**
 * The status text becomes its ChallengeStatus (UNKNOWN when it matches none); the rest is kept.
 */
fun ChallengeMarqueeDomainEntity.toPresentationEntity(): ChallengeMarqueePresentationEntity =
    ChallengeMarqueePresentationEntity(
        title = this.title,
        description = this.description,
        status = ChallengeStatus.fromValue(this.status),
        hasSolidaryMission = this.hasSolidaryMission
    )
