package com.seldarel.squadr.remote.entities.chat

import com.squareup.moshi.Json

/**
 * createdAt stays a raw string; message and mediaUrl may be absent.
 */
data class ChatMessageRemoteEntity(
  @Json(name = "id") val id: String,
  @Json(name = "type") val type: String,
  @Json(name = "message") val message: String?,
  @Json(name = "mediaUrl") val mediaUrl: String?,
  @Json(name = "senderId") val senderId: String,
  @Json(name = "createdAt") val createdAt: String
)
