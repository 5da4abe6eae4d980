/*
 * Groups a ranking result: a rank that may be null, plus non-null lists of teams and medals.
 */
package com.seldarel.squadr.remote.entities.ranking

import com.squareup.moshi.Json

data class RankingRemoteEntity(
    @Json(name = "rank") val rank: Int?,
    @Json(name = "teams") val teams: List<RankingTeamRemoteEntity>,
    @Json(name = "medals") val medals: List<RankingMedalRemoteEntity>
)
