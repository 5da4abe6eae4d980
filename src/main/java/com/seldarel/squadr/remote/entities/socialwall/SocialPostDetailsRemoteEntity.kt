/*
 * Full details of one social wall post: counters, like state, sender, content, and comments typed
 * as plain strings, not as comment objects.
 */
package com.seldarel.squadr.remote.entities.socialwall

import com.squareup.moshi.Json

/**
 * isBonusActivity, tag and points are nullable, so callers must handle posts that carry none of
 * them.
 */
data class SocialPostDetailsRemoteEntity(
  @Json(name = "id") val id: String,
  @Json(name = "createdAt") val createdAt: String,
  @Json(name = "isUserLiked") val isUserLiked: Boolean,
  @Json(name = "likeCount") val likeCount: Int,
  @Json(name = "commentCount") val commentCount: Int,
  @Json(name = "sender") val sender: SocialPostSenderRemoteEntity,
  @Json(name = "content") val content: SocialPostDetailsContentRemoteEntity,
  @Json(name = "comments") val comments: List<String>,
  @Json(name = "isBonusActivity") val isBonusActivity: Boolean?,
  @Json(name = "tag") val tag: String?,
  @Json(name = "points") val points: Int?
)
