/*
 * Maps a remote challenge into its data entity, parsing startAt and endAt with parseDateTime and
 * converting the missions list through toDataEntities.
 */
package com.seldarel.squadr.remote.mappers.challenge

import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.challenge.ChallengeDataEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeRemoteEntity

/**
 * A null missions list becomes empty rather than staying null.
 */
fun ChallengeRemoteEntity.toDataEntity(): ChallengeDataEntity =
    ChallengeDataEntity(
        image = image,
        spaceImage = spaceImage,
        startAt = startAt.parseDateTime(),
        endAt = endAt.parseDateTime(),
        title = title,
        description = description,
        missions = missions?.toDataEntities() ?: emptyList(),
    )
