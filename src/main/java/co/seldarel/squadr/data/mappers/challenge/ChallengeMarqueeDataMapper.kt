/*
 * Copies a challenge marquee data entity into its domain form field by field, including the
 * solidary mission flag, with no conversion.
 */
package co.seldarel.squadr.data.mappers.challenge

import co.seldarel.squadr.data.entities.challenge.ChallengeMarqueeDataEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeMarqueeDomainEntity

fun ChallengeMarqueeDataEntity.toDomainEntity(): ChallengeMarqueeDomainEntity {
    return ChallengeMarqueeDomainEntity(
        title = title, description = description, status = status, hasSolidaryMission = hasSolidaryMission
    )
}
