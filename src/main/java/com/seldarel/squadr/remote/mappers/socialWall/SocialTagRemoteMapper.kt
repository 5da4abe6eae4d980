/*
 * Converts remote social tags, singly or as a list, into data-layer tags. Type and availability
 * are resolved through SQDSocialTagType.fromValue and SQDSocialTagAvailability.fromValue.
 */
package com.seldarel.squadr.remote.mappers.socialWall

import co.seldarel.squadr.common.entities.SQDSocialTagAvailability
import co.seldarel.squadr.common.entities.SQDSocialTagType
import co.seldarel.squadr.data.entities.socialwall.SocialTagDataEntity

import com.seldarel.squadr.remote.entities.socialwall.SocialTagRemoteEntity

/**
 * Missing points count as 0, so the data tag always carries a number.
 */
fun SocialTagRemoteEntity.toSocialTagDataEntity(): SocialTagDataEntity = SocialTagDataEntity(
    id = this.id,
    name = this.name,
    type = SQDSocialTagType.fromValue(this.type),
    availability = SQDSocialTagAvailability.fromValue(this.availability),
    points = this.points ?: 0
)

fun List<SocialTagRemoteEntity>.toSocialTagDataEntityList(): List<SocialTagDataEntity> = this.map {
    it.toSocialTagDataEntity()
}
