/*
 * User statistics record that embeds its activities as a list of UserActivityStatsRemoteEntity
 * items.
 */
package com.seldarel.squadr.remote.entities.user

import com.squareup.moshi.Json

/**
 * Unlike UserRemoteEntity, team fields, totalPoints and boost data are required here. Only image,
 * publicImage, activities and entityName may be null, and boostedBy may be empty but not null.
 */
data class UserStatsRemoteEntity(
  @Json(name = "id") val id: String,
  @Json(name = "firstName") val firstName: String,
  @Json(name = "lastName") val lastName: String,
  @Json(name = "image") val image: String?,
  @Json(name = "publicImage") val publicImage: String?,
  @Json(name = "teamId") val teamId: String,
  @Json(name = "teamName") val teamName: String,
  @Json(name = "totalPoints") val totalPoints: Int,
  @Json(name = "isActivityPublic") val isActivityPublic: Boolean,
  @Json(name = "boostedBy") val boostedBy: List<String>,
  @Json(name = "isBoostable") val isBoostable: Boolean,
  @Json(name = "activities") val activities: List<UserActivityStatsRemoteEntity>?,
  @Json(name = "entityName") val entityName: String?
)
