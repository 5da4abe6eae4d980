/*
 * Body of a social post: optional message text and a non-null list of image strings.
 */
package com.seldarel.squadr.remote.entities.socialwall

import com.squareup.moshi.Json

data class SocialPostDetailsContentRemoteEntity(
  @Json(name = "message") val message: String?,
  @Json(name = "images") val images: List<String>
)
