/*
 * One ranked team with its points; its rank, both images and its list of medal strings may each be
 * null.
 */
package com.seldarel.squadr.remote.entities.ranking

import com.squareup.moshi.Json

data class RankingTeamRemoteEntity(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String?,
    @Json(name = "publicImage") val publicImage: String?,
    @Json(name = "points") val points: Int,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "medals") val medals: List<String>?
)
