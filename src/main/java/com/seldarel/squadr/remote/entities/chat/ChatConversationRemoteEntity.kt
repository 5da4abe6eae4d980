package com.seldarel.squadr.remote.entities.chat

import com.squareup.moshi.Json

/**
 * One entry of GET my/conversations. updatedAt and type stay raw strings; the mapper parses them.
 */
data class ChatConversationRemoteEntity(
  @Json(name = "id") val id: String?,
  @Json(name = "image") val image: String?,
  @Json(name = "name") val name: String,
  @Json(name = "updatedAt") val updatedAt: String,
  @Json(name = "isRead") val isRead: Boolean,
  @Json(name = "isMuted") val isMuted: Boolean?,
  @Json(name = "type") val type: String,
  @Json(name = "lastMessage") val lastMessage: String?
)
