/*
 * Maps a ranking's season details in both directions: whether a challenge is ongoing, whether this
 * is the first season, and the next challenge's start date. All three are copied unchanged each
 * way.
 */
package co.seldarel.squadr.data.mappers.ranking.spec

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.data.entities.ranking.RankingSpecDataEntity
import co.seldarel.squadr.domain.entities.ranking.RankingSpecDomainEntity

class RankingSpecDataMapper : ViewModelType2<RankingSpecDataEntity, RankingSpecDomainEntity> {

    /**
     * nextChallengeStartDate is copied as it is, with no parsing or change of format.
     */
    override fun toOutput(input: RankingSpecDataEntity): RankingSpecDomainEntity {
        return RankingSpecDomainEntity(
            isOngoingChallenge = input.isOngoingChallenge,
            isFirstSeason = input.isFirstSeason,
            nextChallengeStartDate = input.nextChallengeStartDate
        )
    }

    /**
     * Unlike the medal and team mappers, this mapper has no list helper, so callers map a single
     * spec.
     */
    override fun toInput(output: RankingSpecDomainEntity): RankingSpecDataEntity {
        return RankingSpecDataEntity(
            isOngoingChallenge = output.isOngoingChallenge,
            isFirstSeason = output.isFirstSeason,
            nextChallengeStartDate = output.nextChallengeStartDate
        )
    }
}
