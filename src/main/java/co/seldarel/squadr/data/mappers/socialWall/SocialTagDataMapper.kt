/*
 * Extension functions turn social tag data entities, one at a time or as a list, into domain
 * entities by copying fields.
 */
package co.seldarel.squadr.data.mappers.socialWall

import co.seldarel.squadr.data.entities.socialwall.SocialTagDataEntity
import co.seldarel.squadr.domain.entities.socialwall.SocialTagDomainEntity

fun SocialTagDataEntity.mapSocialTag(): SocialTagDomainEntity =
    SocialTagDomainEntity(
        id = id,
        name = name,
        type = type,
        availability = availability,
        points = points
    )

/**
 * Keeps the input order and size, and returns an empty list for an empty input.
 */
fun List<SocialTagDataEntity>.mapSocialTags(): List<SocialTagDomainEntity> =
    map { it.mapSocialTag() }
