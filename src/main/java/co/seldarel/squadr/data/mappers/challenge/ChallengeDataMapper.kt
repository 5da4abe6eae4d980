/*
 * Builds a challenge domain entity from its data entity: scalar fields copy over, while the
 * missions list goes through the list mapper that takes the preferences.
 */
package co.seldarel.squadr.data.mappers.challenge

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.entities.challenge.ChallengeDataEntity
import co.seldarel.squadr.domain.entities.challenge.ChallengeDomainEntity

fun ChallengeDataEntity.toDomainEntity(preferences: SQRPreferences): ChallengeDomainEntity {
    return ChallengeDomainEntity(
        image = image,
        spaceImage = spaceImage,
        startAt = startAt,
        endAt = endAt,
        title = title,
        description = description,
        missions = missions.toDomainEntityList(preferences)
    )
}
