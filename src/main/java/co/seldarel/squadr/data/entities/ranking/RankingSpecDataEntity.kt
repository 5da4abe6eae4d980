/*
 * Immutable pair of challenge and season flags, plus a Joda DateTime nextChallengeStartDate that
 * may be null.
 */
package co.seldarel.squadr.data.entities.ranking

import org.joda.time.DateTime

data class RankingSpecDataEntity(val isOngoingChallenge: Boolean,
                                 val isFirstSeason: Boolean,
                                 val nextChallengeStartDate: DateTime?)
