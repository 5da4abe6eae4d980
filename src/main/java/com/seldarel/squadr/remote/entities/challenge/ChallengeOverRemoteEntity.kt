/*
 * Describes a finished challenge read from JSON: image references, a deletion date, title and
 * description, an optional mission summary and mission list, plus nested statistics, a rank number
 * and a RankingMedalRemoteEntity medal.
 */
package com.seldarel.squadr.remote.entities.challenge

import com.seldarel.squadr.remote.entities.ranking.RankingMedalRemoteEntity
import com.squareup.moshi.Json

/**
 * The image fields, the mission summary fields, missionsSucceededCount and missions are nullable
 * and must be null-checked, while statistics, rank and medal are required; deletionDate stays a
 * raw String.
 */
data class ChallengeOverRemoteEntity (
        @Json(name ="image")                    val image: String?,
        @Json(name ="publicImage")              val publicImage: String?,
        @Json(name ="spaceImage")               val spaceImage: String?,
        @Json(name ="deletionDate")             val deletionDate: String,
        @Json(name ="title")                    val title: String,
        @Json(name ="description")              val description: String,
        @Json(name ="missionSummaryDescription") val missionSummaryDescription: String?,
        @Json(name ="missionSummaryUrl")        val missionSummaryUrl: String?,
        @Json(name ="missionsSucceededCount")   val missionsSucceededCount: Int?,
        @Json(name ="missions")                 val missions: List<MissionSolidaryRemoteEntity>?,
        @Json(name ="statistics")               val statistics: ChallengeOverStatisticsRemoteEntity,
        @Json(name ="rank")                     val rank: Int,
        @Json(name ="medal")                    val medal: RankingMedalRemoteEntity
)
