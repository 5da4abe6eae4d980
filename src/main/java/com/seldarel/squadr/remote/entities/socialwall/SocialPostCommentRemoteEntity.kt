/*
 * A comment on a social post, with its text, like count, the user's own like flag and its sender;
 * createdAt stays an unparsed string.
 */
package com.seldarel.squadr.remote.entities.socialwall

import com.squareup.moshi.Json

data class SocialPostCommentRemoteEntity(
  @Json(name = "id") val id: String,
  @Json(name = "createdAt") val createdAt: String,
  @Json(name = "isUserLiked") val isUserLiked: Boolean,
  @Json(name = "likeCount") val likeCount: Int,
  @Json(name = "message") val message: String,
  @Json(name = "sender") val sender: SocialPostSenderRemoteEntity,
)
