/*
 * Moshi JSON shape for one activity's stats, with its type, title, points and value.
 */
package com.seldarel.squadr.remote.entities.team

import com.squareup.moshi.Json

/**
 * The JSON key activityId is read into the property named id, while every other key matches its
 * property name.
 */
data class TeamActivityStatsRemoteEntity(@Json(name = "activityId") val id: String,
                                         @Json(name = "type") val type: String,
                                         @Json(name = "points") val points: Int,
                                         @Json(name = "value") val value: Int,
                                         @Json(name = "title") val title: String)
