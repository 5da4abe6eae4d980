/*
 * One group's ranking entry: its name, point total and an optional rank.
 */
package com.seldarel.squadr.remote.entities.ranking.group

import com.squareup.moshi.Json

data class RankingGroupDetailsRemoteEntity(
  @Json(name = "name") val name: String,
  @Json(name = "points") val points: Int,
  @Json(name = "rank") val rank: Int?
)
