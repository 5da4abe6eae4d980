/*
 * Moshi-mapped user record read from remote JSON. It carries identity, images, team membership,
 * boost, captain, language and points data.
 */
package com.seldarel.squadr.remote.entities.user

import com.squareup.moshi.Json

/**
 * Only id, firstName and lastName are non-nullable, so Moshi's Kotlin adapters fail when any of
 * them is missing or null. Every other field becomes null instead.
 */
data class UserRemoteEntity(
  @Json(
    name = "id"
  ) val id: String,
  @Json(
    name = "email"
  ) val email: String?,
  @Json(
    name = "firstName"
  ) val firstName: String,
  @Json(
    name = "lastName"
  ) val lastName: String,
  @Json(
    name = "image"
  ) val image: String?,
  @Json(
    name = "publicImage"
  ) val publicImage: String?,
  @Json(
    name = "isActivityPublic"
  ) val isActivityPublic: Boolean?,
  @Json(
    name = "boostCount"
  ) val boostCount: Int?,
  @Json(
    name = "isBoostable"
  ) val isBoostable: Boolean?,
  @Json(
    name = "isCaptain"
  ) val isCaptain: Boolean?,
  @Json(
    name = "languageCode"
  ) val languageCode: String?,
  @Json(
    name = "teamId"
  ) val teamId: String?,
  @Json(
    name = "teamName"
  ) val teamName: String?,
  @Json(
    name = "points"
  ) val points: Int?,
  @Json(
    name = "entityId"
  ) val entityId: String?
)
