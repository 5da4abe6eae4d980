/*
 * Flags whether a challenge is ongoing and whether this is the first season;
 * nextChallengeStartDate stays an unparsed, nullable string.
 */
package com.seldarel.squadr.remote.entities.ranking

import com.squareup.moshi.Json

data class RankingSpecRemoteEntity(
        @Json(name = "isOngoingChallenge") val isOngoingChallenge: Boolean,
        @Json(name = "isFirstSeason") val isFirstSeason: Boolean,
        @Json(name = "nextChallengeStartDate") val nextChallengeStartDate: String?
)
