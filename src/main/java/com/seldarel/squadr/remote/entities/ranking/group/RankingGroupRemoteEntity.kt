/*
 * A nullable rank plus the ranked groups, filled from the JSON key "entities".
 */
package com.seldarel.squadr.remote.entities.ranking.group

import com.squareup.moshi.Json

data class RankingGroupRemoteEntity(
  @Json(name = "rank") val rank: Int?,
  @Json(name = "entities") val groups: List<RankingGroupDetailsRemoteEntity>?
)
