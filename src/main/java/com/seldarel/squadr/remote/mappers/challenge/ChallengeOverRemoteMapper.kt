/*
 * Builds the challenge-over data entity from its remote form by handing nested parts to other
 * mappers: deletionDate goes through parseDateTime, missions through the list toDataEntities
 * extension, statistics through its own toDataEntity, and medal through a new
 * RankingMedalRemoteMapper.
 */
package com.seldarel.squadr.remote.mappers.challenge

import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.challenge.ChallengeOverDataEntity
import com.seldarel.squadr.remote.entities.challenge.ChallengeOverRemoteEntity
import com.seldarel.squadr.remote.mappers.ranking.medal.RankingMedalRemoteMapper

/**
 * A null missions list becomes an empty list, so readers never get null there, while statistics
 * and medal are passed on with no null fallback.
 */
fun ChallengeOverRemoteEntity.toDataEntity(): ChallengeOverDataEntity =
    ChallengeOverDataEntity(
        image = image,
        spaceImage = spaceImage,
        deletionDate = deletionDate.parseDateTime(),
        title = title,
        description = description,
        missionSummaryDescription = missionSummaryDescription,
        missionSummaryUrl = missionSummaryUrl,
        missionsSucceededCount = missionsSucceededCount,
        missions = missions?.toDataEntities() ?: emptyList(),
        statistics = statistics.toDataEntity(),
        rank = rank,
        medal = RankingMedalRemoteMapper().toOutput(medal),
    )
