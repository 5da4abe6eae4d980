/*
 * Holds a challenge's statistics: users and answers as Int counts, with distanceSum and stepCount
 * as Double values.
 */
package com.seldarel.squadr.remote.entities.challenge

import com.squareup.moshi.Json

data class ChallengeOverStatisticsRemoteEntity (
        @Json(name ="usersCount") val usersCount: Int,
        @Json(name ="distanceSum") val distanceSum: Double,
        @Json(name ="answersCount") val answersCount: Int,
        @Json(name ="stepCount") val stepCount: Double
)
