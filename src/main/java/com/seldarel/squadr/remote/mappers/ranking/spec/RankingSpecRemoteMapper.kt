/*
 * Converts the ranking season spec between remote and data forms. The next challenge start date is
 * parsed with parseDateTime on the way in and turned back into a string with toString on the way
 * out, while both flags are copied unchanged.
 */
package com.seldarel.squadr.remote.mappers.ranking.spec

import co.seldarel.squadr.common.interfaces.ViewModelType2
import co.seldarel.squadr.common.parseDateTime
import co.seldarel.squadr.data.entities.ranking.RankingSpecDataEntity

import com.seldarel.squadr.remote.entities.ranking.RankingSpecRemoteEntity

class RankingSpecRemoteMapper : ViewModelType2<RankingSpecRemoteEntity, RankingSpecDataEntity> {
    /**
     * A null start date stays null rather than being passed to parseDateTime; only a non-null
     * string is parsed.
     */
    override fun toOutput(input: RankingSpecRemoteEntity): RankingSpecDataEntity {
        return RankingSpecDataEntity(
            isOngoingChallenge = input.isOngoingChallenge,
            isFirstSeason = input.isFirstSeason,
            nextChallengeStartDate = if (input.nextChallengeStartDate != null) input.nextChallengeStartDate.parseDateTime() else null
        )
    }

    override fun toInput(output: RankingSpecDataEntity): RankingSpecRemoteEntity {
        return RankingSpecRemoteEntity(
            isOngoingChallenge = output.isOngoingChallenge,
            isFirstSeason = output.isFirstSeason,
            nextChallengeStartDate = output.nextChallengeStartDate?.toString()
        )
    }
}
