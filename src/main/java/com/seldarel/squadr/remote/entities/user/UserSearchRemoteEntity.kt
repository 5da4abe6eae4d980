/*
 * Compact user search result with a single fullName instead of split names, plus optional team and
 * images.
 */
package com.seldarel.squadr.remote.entities.user

import com.squareup.moshi.Json

data class UserSearchRemoteEntity(
  @Json(name = "id") val id: String,
  @Json(name = "fullName") val fullName: String,
  @Json(name = "teamName") val teamName: String?,
  @Json(name = "image") val image: String?,
  @Json(name = "publicImage") val publicImage: String?
)
