/*
 * Assembles the domain view of a finished challenge: plain fields copy over, missions and
 * statistics go through their own extension mappers, and the medal goes through
 * RankingMedalDataMapper.
 */
package co.seldarel.squadr.data.mappers.challenge

import co.seldarel.squadr.common.SQRPreferences
import co.seldarel.squadr.data.entities.challenge.ChallengeOverDataEntity
import co.seldarel.squadr.data.mappers.ranking.medal.RankingMedalDataMapper
import co.seldarel.squadr.domain.entities.challenge.ChallengeOverDomainEntity

fun ChallengeOverDataEntity.toDomainEntity(preferences: SQRPreferences): ChallengeOverDomainEntity {
    // A new RankingMedalDataMapper is created on every call to convert the medal through toOutput;
    // the preferences reach only the missions list mapper.
    return ChallengeOverDomainEntity(
        image = image,
        spaceImage = spaceImage,
        deletionDate = deletionDate,
        title = title,
        description = description,
        missionSummaryDescription = missionSummaryDescription,
        missionSummaryUrl = missionSummaryUrl,
        missionsSucceededCount = missionsSucceededCount,
        missions = missions.toDomainEntityList(preferences),
        statistics = statistics.toDomainEntity(),
        rank = rank,
        medal = RankingMedalDataMapper().toOutput(medal)
    )
}
