/*
 * A JSON body holding only a non-null message string.
 */
package com.seldarel.squadr.remote.entities.socialwall

import com.squareup.moshi.Json

data class SocialPostMessageBodyRemoteEntity(
  @Json(name = "message") val message: String,
)
