/*
 * Describes a social tag by id, name, SQDSocialTagType, SQDSocialTagAvailability and a points
 * value.
 */
package co.seldarel.squadr.domain.entities.socialwall

import co.seldarel.squadr.common.entities.SQDSocialTagAvailability
import co.seldarel.squadr.common.entities.SQDSocialTagType

data class SocialTagDomainEntity(
    val id: String,
    val name: String,
    val type: SQDSocialTagType,
    val availability: SQDSocialTagAvailability,
    val points: Int
)
