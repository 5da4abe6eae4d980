/*
 * Maps a remote challenge marquee into its data entity, reading a missing hasSolidaryMission as
 * false and copying every other field.
 */
package com.seldarel.squadr.remote.mappers.challenge

import co.seldarel.squadr.data.entities.challenge.ChallengeMarqueeDataEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeMarqueeRemoteEntity

fun ChallengeMarqueeRemoteEntity.toDataEntity(): ChallengeMarqueeDataEntity =
    ChallengeMarqueeDataEntity(
        title = title,
        description = description,
        status = status,
        hasSolidaryMission = hasSolidaryMission ?: false,
    )
