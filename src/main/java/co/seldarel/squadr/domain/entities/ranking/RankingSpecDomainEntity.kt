/*
 * Flags for the ranking challenge state, plus an optional Joda DateTime for the next start.
 */
package co.seldarel.squadr.domain.entities.ranking

import org.joda.time.DateTime

data class RankingSpecDomainEntity(
    val isOngoingChallenge: Boolean,
    val isFirstSeason: Boolean,
    val nextChallengeStartDate: DateTime?
)
