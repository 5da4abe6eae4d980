/*
 * Moshi-mapped statistics for one user activity: its type, points, value, title and whether its
 * history is empty.
 */
package com.seldarel.squadr.remote.entities.user

import com.squareup.moshi.Json

data class UserActivityStatsRemoteEntity(
  @Json(name = "activityId") val id: String,
  @Json(name = "type") val type: String,
  @Json(name = "points") val points: Int,
  @Json(name = "value") val value: Int,
  @Json(name = "title") val title: String,
  @Json(name = "isHistoryEmpty") val isHistoryEmpty: Boolean
)
